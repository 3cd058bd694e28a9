/*
 * Gson model wrapping one transfer identifier, held as a Long defaulting to zero.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkTransferId (
    @SerializedName("id")
    val id: Long = 0
)
