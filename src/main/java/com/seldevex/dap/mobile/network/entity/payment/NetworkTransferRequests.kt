/*
 * Holds payment request items that Gson maps from the JSON content key.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkTransferRequests(
    @SerializedName("content")
    val content: List<NetworkPaymentRequestItem>
)
