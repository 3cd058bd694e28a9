/*
 * Describes one banner entry that Gson reads from configuration JSON. It holds colour strings,
 * text, an optional picture and link, an inApp flag and optional start and end dates.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key keeps its default. picture and link default to
 * empty text, inApp to false, and the two dates to null.
 */
data class NetworkClientBannerItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("backgroundColor")
    val backgroundColor: String = "",
    @SerializedName("textColor")
    val textColor: String = "",
    @SerializedName("closeColor")
    val closeColor: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("picture")
    val picture: String? = "",
    @SerializedName("link")
    val link: String? = "",
    @SerializedName("inApp")
    val inApp: Boolean? = false,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null
)
