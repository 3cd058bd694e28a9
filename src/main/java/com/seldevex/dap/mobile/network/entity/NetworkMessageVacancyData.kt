/*
 * Holds the vacancy details carried in a network message, filled from JSON by Gson; the key tz
 * fills the property timezone.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Every parameter has a default, so a missing key leaves empty text, zero salary, or a null time
 * or zone.
 */
data class NetworkMessageVacancyData(
        @SerializedName("address") var address: String = "",
        @SerializedName("startTime") var startTime: ZonedDateTime? = null,
        @SerializedName("endTime") var endTime: ZonedDateTime? = null,
        @SerializedName("tz") var timezone: String? = null,
        @SerializedName("title") var title: String = "",
        @SerializedName("salary") var salary: Double = 0.0
)
