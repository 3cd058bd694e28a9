/*
 * self has no default, so the class lacks a no-argument constructor.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkLinks(
    @SerializedName(value = "self")
    val self: NetworkSelf
)
