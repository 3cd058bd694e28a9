/*
 * Gson model wrapping one numeric rate, which stays 0.0 when the JSON omits it.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkRateData(
    @SerializedName("rate") val rate: Double = 0.0
)
