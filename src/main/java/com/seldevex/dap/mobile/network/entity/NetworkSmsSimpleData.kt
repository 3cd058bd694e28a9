/*
 * Adds retryTime to the success and message pair, falling back to 30 whenever the constructor
 * default applies.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkSmsSimpleData(
    @SerializedName("success") val isSuccess: Boolean = false,
    @SerializedName("message") val message: String? = "",
    @SerializedName("retryTime") val retryTime: Int = 30,
)
