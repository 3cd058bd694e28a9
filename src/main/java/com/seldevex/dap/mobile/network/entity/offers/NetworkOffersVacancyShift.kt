/*
 * Holds one vacancy shift read from JSON, with start and end times, pay figures and total hours,
 * each of them nullable.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

/**
 * Both time defaults call ZonedDateTime.now() separately at construction, so unset times are
 * near-equal current instants, not null.
 */
data class NetworkOffersVacancyShift (
        @SerializedName("id")
        var id: Int? = 0,
        @SerializedName("timeStart")
        var timeStart: ZonedDateTime? = ZonedDateTime.now(),
        @SerializedName("timeEnd")
        var timeEnd: ZonedDateTime? = ZonedDateTime.now(),
        @SerializedName("salaryOfExecutor")
        var salaryOfExecutor: Double? = 0.0,
        @SerializedName("costForAllDay")
        var costForAllDay: Double? = 0.0,
        @SerializedName("allHours")
        var allHours: Int? = 0
)
