/*
 * Bundles duration and start-time range filters for Gson mapping; each list defaults to empty when
 * not supplied.
 */
package com.seldevex.dap.mobile.network.entity.timeFilters

import com.google.gson.annotations.SerializedName

data class NetworkTimeFilters(
    @SerializedName("timeDurationFilters")
    val timeDurationFilters: List<NetworkTimeDurationFilter> = emptyList(),
    @SerializedName("timeStartFilters")
    val timeStartFilters: List<NetworkTimeStartFilter> = emptyList(),
)
