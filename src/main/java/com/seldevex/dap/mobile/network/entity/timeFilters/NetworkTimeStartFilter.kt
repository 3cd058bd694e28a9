/*
 * Optional start-time range whose "from" and "to" JSON keys hold zone-aware timestamps; either
 * bound may be null.
 */
package com.seldevex.dap.mobile.network.entity.timeFilters

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

class NetworkTimeStartFilter(
    @SerializedName("from")
    val from: ZonedDateTime? = null,
    @SerializedName("to")
    val to: ZonedDateTime? = null,
)
