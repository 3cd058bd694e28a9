/*
 * Reports the result of a QR code scan, with title and message, and maps the JSON key success to
 * isSuccess, which defaults to false.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkQRCodeScanData(
    @SerializedName("success")
    val isSuccess: Boolean = false,

    @SerializedName("message")
    val message: String ?= "",

    @SerializedName("title")
    val title: String ?= ""
)
