package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

/**
 * Excludes offers that overlap the given vacancy.
 */
data class NetworkOverbookingFilterItem(
    @SerializedName("vacancyId")
    val vacancyId: Int = 0,
)
