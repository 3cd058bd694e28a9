/*
 * Quantized failure result carrying only a message, with no HttpError category.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

data class PaymentsQuantizedNetworkError(
    val message: String
) : PaymentsQuantizedNetworkEntity()
