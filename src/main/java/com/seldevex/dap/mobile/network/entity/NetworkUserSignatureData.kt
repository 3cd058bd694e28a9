package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The uploaded signature file of a user.
 */
data class NetworkUserSignatureData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("fileName")
    val fileName: String? = null,
    @SerializedName("fileType")
    val fileType: String = "",
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("extension")
    val extension: String? = null,
)
