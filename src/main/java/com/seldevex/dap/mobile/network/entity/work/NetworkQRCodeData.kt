/*
 * Pairs scanned QR text with its mark type; both default to empty strings.
 */
package com.seldevex.dap.mobile.network.entity.work

import com.google.gson.annotations.SerializedName

data class NetworkQRCodeData(
    @SerializedName("qrCodeData") val qrCodeData: String = "",
    @SerializedName("markType") val markType: String = "",
)
