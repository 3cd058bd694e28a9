package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Texts and permissions of one remotely configured screen.
 */
data class NetworkScreenConfiguration(
    @SerializedName("screen_key")
    val key: String = "",
    @SerializedName("texts")
    val texts: Map<String, String> = emptyMap(),
    @SerializedName("permissions")
    val permissions: List<String> = emptyList(),
)
