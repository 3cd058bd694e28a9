/*
 * Holds start and end ZonedDateTime values and a daysOfWeek integer list as mutable, nullable
 * properties that start null, with JSON keys fixed by SerializedName.
 */
package com.seldevex.dap.mobile.network.entity.project

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

data class NetworkProjectSpecifications(
    @SerializedName("startTime") var startTime: ZonedDateTime? = null,
    @SerializedName("endTime") var endTime: ZonedDateTime? = null,
    @SerializedName("daysOfWeek") var daysOfWeek: List<Int>? = null
)
