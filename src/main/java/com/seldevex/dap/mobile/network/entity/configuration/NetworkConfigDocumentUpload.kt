/*
 * Holds four icon strings that Gson reads from keys of the same names, each left empty when its
 * key is missing.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkConfigDocumentUpload(
    @SerializedName("passportIcon")
    val passportIcon: String = "",
    @SerializedName("medIcon")
    val medIcon: String = "",
    @SerializedName("driverIcon")
    val driverIcon: String = "",
    @SerializedName("passIcon")
    val passIcon: String = ""
)
