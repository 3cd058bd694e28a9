/*
 * Data-free singleton for a failed payments outcome, matched by type.
 */
package com.seldevex.dap.mobile.feature.components.widget.domain.entity

data object PaymentsError : PaymentsEntity()
