/*
 * Gson model of a success flag and a nullable message that defaults to an empty string.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkSimpleData(
    @SerializedName("success") val isSuccess: Boolean = false,
    @SerializedName("message") val message: String? = ""
)
