/*
 * Gson model of a question with its title, type, event and tutorial pages.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave empty strings and an empty page list.
 */
data class NetworkQuestionItem(
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("event") val event: String = "",
    @SerializedName("pages") val pages: List<NetworkTutorialItem> = emptyList()
)
