/*
 * Sealed root for payments outcomes; its shown subclasses mark error and success.
 */
package com.seldevex.dap.mobile.feature.components.widget.domain.entity

sealed class PaymentsEntity
