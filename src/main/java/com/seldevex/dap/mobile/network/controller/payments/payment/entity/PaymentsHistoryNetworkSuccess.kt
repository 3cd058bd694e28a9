/*
 * History success result holding NetworkPaymentHistoryItem entries; an empty list is still
 * success.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment.entity

import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentHistoryItem

data class PaymentsHistoryNetworkSuccess(
    val items: List<NetworkPaymentHistoryItem>
) : PaymentsHistoryNetworkEntity()
