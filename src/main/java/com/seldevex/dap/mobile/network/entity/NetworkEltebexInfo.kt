/*
 * Gson model of a city and region pair, both defaulting to empty strings.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkEltebexInfo(
    @SerializedName("city") var city: String = "",
    @SerializedName("region") var region: String = ""
)
