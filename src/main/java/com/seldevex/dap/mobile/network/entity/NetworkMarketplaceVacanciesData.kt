/*
 * Gson model of page, size, city group and distance parameters. Unset, they default to page 0,
 * size 20, cityGroupId 0L and a new DistanceFrom().
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkMarketplaceVacanciesData(
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("size")
    val size: Int = 20,
    @SerializedName("cityGroupId")
    val cityGroupId: Long = 0L,
    @SerializedName("distanceFrom")
    val distanceFrom: DistanceFrom = DistanceFrom()
)
