/*
 * Describes one optional set of criteria for narrowing an offers query, covering availability,
 * places, categories, brands, time windows, distance, several flags and overbooking.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeDurationFilter
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeStartFilter
import java.time.ZonedDateTime

data class NetworkFilteredOffersFilterData(
    val onlyAvailable: Boolean? = null,
    val cityGroups: List<Int>? = null,
    val categories: List<Int>? = null,
    val quickFilters: List<String>? = null,
    val timeStartFilters: List<NetworkTimeStartFilter>? = null,
    val timeDurationFilters: List<NetworkTimeDurationFilter>? = null,
    val distanceFrom: NetworkFilterDistanceItem? = null,
    val timeStart: ZonedDateTime? = null,
    val timeEnd: ZonedDateTime? = null,
    val brands: List<Int>? = null,
    val nightShifts: String? = null,
    val withMed: String? = null,
    val fastPayout: String? = null,
    val maxDistance: Int? = null,
    val ids: List<Int>? = null,
    val metaCategories: List<Int>? = null,
    val metaBrands: List<Int>? = null,
    val excludeMetaBrands: List<Int>? = null,
    val positions: List<Int>? = null,
    val malls: List<Int>? = null,
    val overbooking: NetworkOverbookingFilterItem? = null
)
