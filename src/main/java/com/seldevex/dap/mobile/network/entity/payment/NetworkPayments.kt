/*
 * Wraps the payment-transactions array of a response as a list of history items.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkPayments(
    @SerializedName("payment-transactions")
    val paymentTransactions: List<NetworkPaymentHistoryItem>
)
