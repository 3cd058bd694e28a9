/*
 * Quantized success result holding NetworkQuantizedPaymentItem entries; an empty list is still
 * success.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

import com.seldevex.dap.mobile.network.entity.payment.NetworkQuantizedPaymentItem

data class PaymentsQuantizedNetworkSuccess(
    val items: List<NetworkQuantizedPaymentItem>
) : PaymentsQuantizedNetworkEntity()
