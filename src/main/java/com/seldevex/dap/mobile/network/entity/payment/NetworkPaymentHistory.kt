/*
 * Response root: the transactions are reached through embedded, then paymentTransactions.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkPaymentHistory(
    @SerializedName("_embedded")
    val embedded: NetworkPaymentEmbedded
)
