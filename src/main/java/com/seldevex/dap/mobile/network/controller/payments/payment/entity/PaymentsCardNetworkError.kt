/*
 * Card failure result; unlike agreement and history errors, it carries no HttpError type.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

data class PaymentsCardNetworkError(
    val message: String,
) : PaymentsCardNetworkEntity()
