/*
 * Describes one page parsed by Gson: title and description, image or video, an optional button
 * with link, a duration, optional nested survey and countDown, and optional color strings.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and keys missing from
 * the JSON keep these defaults: image becomes empty and duration zero, not null.
 */
data class NetworkStoryPage(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: String = "",
    @SerializedName("video")
    val video: String? = null,
    @SerializedName("buttonText")
    val buttonText: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("survey")
    val survey: NetworkStorySurvey? = null,
    @SerializedName("countDown")
    val countDown: NetworkStoryCountDown? = null,
    @SerializedName("colorButton")
    val colorButton: String? = null,
    @SerializedName("colorButtonText")
    val colorButtonText: String? = null,
    @SerializedName("colorText")
    val colorText: String? = null,
    @SerializedName("colorBackground")
    val colorBackground: String? = null,
    @SerializedName("colorExit")
    val colorExit: String? = null
)
