/*
 * Button from the remote configuration: a title, a link and an isClose flag, each with a default
 * when the field is absent.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkButtonInfo(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("isClose")
    val isClose: Boolean = false,
    @SerializedName("link")
    val link: String = "",
)
