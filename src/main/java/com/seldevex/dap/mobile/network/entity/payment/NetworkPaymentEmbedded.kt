/*
 * Maps the hyphenated JSON key payment-transactions, which is not a legal Kotlin name, onto
 * paymentTransactions.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkPaymentEmbedded(
    @SerializedName("payment-transactions")
    val paymentTransactions: List<NetworkPaymentHistoryItem>
)
