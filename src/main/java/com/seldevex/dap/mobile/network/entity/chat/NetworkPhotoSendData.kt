/*
 * Holds photo links, read from the JSON key "link".
 */
package com.seldevex.dap.mobile.network.entity.chat

import com.google.gson.annotations.SerializedName

data class NetworkPhotoSendData(
    @SerializedName("link")
    val links: List<String> = listOf()
)
