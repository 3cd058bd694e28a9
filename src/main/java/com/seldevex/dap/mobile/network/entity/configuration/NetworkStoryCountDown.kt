/*
 * Describes a countdown block parsed by Gson: a title, optional color strings for background,
 * title and counter, and a target dateTime that defaults to the moment the object is built.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

data class NetworkStoryCountDown(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("colorBackground")
    val colorBackground: String? = null,
    @SerializedName("colorTitle")
    val colorTitle: String? = null,
    @SerializedName("colorCounterBackground")
    val colorCounterBackground: String? = null,
    @SerializedName("colorCounterText")
    val colorCounterText: String? = null,
    @SerializedName("dateTime")
    val dateTime: ZonedDateTime = ZonedDateTime.now(),
)
