/*
 * Gson-mapped optional integer range; a missing "from" or "to" key leaves that bound null.
 */
package com.seldevex.dap.mobile.network.entity.timeFilters

import com.google.gson.annotations.SerializedName

data class NetworkTimeDurationFilter(
    @SerializedName("from")
    val from: Int? = null,
    @SerializedName("to")
    val to: Int? = null,
)
