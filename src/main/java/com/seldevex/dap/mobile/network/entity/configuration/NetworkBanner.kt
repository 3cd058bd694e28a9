/*
 * One banner from the remote configuration: a required id, plus an image and a link that may be
 * null.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkBanner(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("link")
    val link: String? = null,
)
