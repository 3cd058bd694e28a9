/*
 * Holds one answer choice parsed from JSON by Gson: an id, its label text, and optional color
 * strings for the button in its normal and selected states.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkStoryAnswer(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("colorButton")
    val colorButton: String? = null,
    @SerializedName("colorButtonText")
    val colorButtonText: String? = null,
    @SerializedName("colorSelectedButton")
    val colorSelectedButton: String? = null,
    @SerializedName("colorSelectedButtonText")
    val colorSelectedButtonText: String? = null,
)
