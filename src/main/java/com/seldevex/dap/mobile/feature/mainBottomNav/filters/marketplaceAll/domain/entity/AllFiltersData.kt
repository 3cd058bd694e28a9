/*
 * Holds every filter selection for the marketplace filters as one immutable value. Each field
 * defaults to an empty list, an empty string or null, so AllFiltersData() carries no selections,
 * and updates produce new instances through copy.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DistanceFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import java.time.ZonedDateTime

/**
 * timeStart and timeEnd are independent nullables, so either bound may be missing. datesValue is a
 * plain string kept beside dateFilters and is not derived from them here. address and addressData
 * are separate nullable fields, and nothing in this class keeps them consistent with each other or
 * with distanceFilters.
 */
data class AllFiltersData(
    val quickFiltersList: List<QuickFilterItem> = listOf(),
    val metaBrandFilters: List<MetaBrandData> = listOf(),
    val metaCategoryFilters: List<MetaCategoryData> = listOf(),
    val timeStart: ZonedDateTime? = null,
    val timeEnd: ZonedDateTime? = null,
    val dateFilters: List<DateFilterData> = listOf(),
    val datesValue: String = "",
    val timeDurationFilters: List<TimeDurationFilter> = listOf(),
    val timeStartFilters: List<TimeStartFilter> = listOf(),
    val mallFilters: List<MallData> = listOf(),
    val exclusionFilters: List<ExclusionFilterData> = listOf(),
    val distanceFilters: List<DistanceFilterData> = listOf(),
    val address: FilterDistanceItem? = null,
    val addressData: Address? = null
) {
}
