/*
 * Gson model holding a phone, a method string and a token that may be null.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkLoginData(
    @SerializedName("phone")
    val phone:String,
    @SerializedName("method")
    val method: String,
    @SerializedName("token")
    val token: String?
)
