/*
 * Gson model pairing a link's name with its url, each read from the matching JSON key.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkLink(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("url")
    val url: String = ""
)
