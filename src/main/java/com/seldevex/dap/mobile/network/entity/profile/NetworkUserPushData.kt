/*
 * Gson-mapped push settings for a user.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

/**
 * Push is allowed by default, and the identifier, token and phone stay null when they are not
 * supplied.
 */
data class NetworkUserPushData(
    @SerializedName("pushAllowed")
    val pushAllowed: Boolean = true,
    @SerializedName("galvenorUUID")
    val galvenorUUID: String? = null,
    @SerializedName("pushToken")
    val pushToken: String? = null,
    @SerializedName("phone")
    val phone: String? = null
)
