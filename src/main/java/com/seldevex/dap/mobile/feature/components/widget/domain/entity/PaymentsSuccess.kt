/*
 * Data-free singleton for a successful payments outcome, matched by type.
 */
package com.seldevex.dap.mobile.feature.components.widget.domain.entity

data object PaymentsSuccess : PaymentsEntity()
