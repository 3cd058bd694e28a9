/*
 * Holds one document image as a mutable id and URL pair.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkDocumentPhotoImage(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("url")
    var url: String = ""
)
