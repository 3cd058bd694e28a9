/*
 * Models one offer shift as Gson-mapped fields: start and end times, executor salary, whole-day
 * cost and total hours, all mutable with zero defaults.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

/**
 * Unset times default to the moment of construction.
 */
data class OfferShiftsItem(
    @SerializedName("id")
    var id :Int = 0,
    @SerializedName("timeStart")
    var timeStart : ZonedDateTime = ZonedDateTime.now(),
    @SerializedName("timeEnd")
    var timeEnd : ZonedDateTime = ZonedDateTime.now(),
    @SerializedName("salaryOfExecutor")
    var salaryOfExecutor : Double = 0.0,
    @SerializedName("costForAllDay")
    var costForAllDay : Double = 0.0,
    @SerializedName("allHours")
    var allHours : Int = 0
)
