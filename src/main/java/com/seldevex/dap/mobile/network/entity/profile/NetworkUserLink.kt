/*
 * Gson-mapped wrapper holding a single link, which defaults to an empty string.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkUserLink(
    @SerializedName("link")
    val link: String = ""
)
