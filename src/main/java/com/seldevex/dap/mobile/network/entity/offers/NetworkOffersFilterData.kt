/*
 * Carries the criteria of an offers query as one data object; a no-argument instance has
 * onlyAvailable false and every list, time, distance and overbooking field null.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeDurationFilter
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeStartFilter
import java.time.ZonedDateTime

/**
 * brands and maxDistance are val while the other fields are var, so those two are set only at
 * construction or through copy().
 */
data class NetworkOffersFilterData(
    var onlyAvailable: Boolean = false,
    var cityGroups: List<Int>? = null,
    val brands: List<Int>? = null,
    var categories: List<Int>? = null,
    var quickFilters: List<String>? = null,
    var timeStartFilters: List<NetworkTimeStartFilter>? = null,
    var timeDurationFilters: List<NetworkTimeDurationFilter>? = null,
    var distanceFrom: NetworkFilterDistanceItem? = null,
    var timeStart: ZonedDateTime? = null,
    var timeEnd: ZonedDateTime? = null,
    val maxDistance: Int? = null,
    var overbooking: NetworkOverbookingFilterItem? = null,
    var metaCategories: List<Long>? = null,
    var metaBrands: List<Long>? = null,
    var exclusionFilters: List<Long>? = null,
    var malls: List<Long>? = null
)
