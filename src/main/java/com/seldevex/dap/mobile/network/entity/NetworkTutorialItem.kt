/*
 * Gson model of one tutorial entry with title, text and image strings, each defaulting to empty.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkTutorialItem(
    @SerializedName("title") val title: String = "",
    @SerializedName("text") val text: String = "",
    @SerializedName("image") val image: String = "",
)
