/*
 * Transfer id and status read through Gson; both are nullable, so either may be absent.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkTransferStatus(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("status")
    val status: String? = null
)
