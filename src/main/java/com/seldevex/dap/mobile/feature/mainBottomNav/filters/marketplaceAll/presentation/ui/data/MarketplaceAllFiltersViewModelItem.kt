/*
 * Holds the state of a filter screen as one immutable value. Each group pairs text fields with the
 * option list it heads: quick filters, categories, brands, work dates, malls, near-with distances,
 * start times, durations and exclusions. It also carries an optional time window, a selected
 * distance, an address and flags for which buttons appear. Being a data class, a new state is made
 * with copy(), and states compare field by field.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.data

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
 * Every property has a default, so a call with no arguments gives an empty state: blank strings,
 * empty lists, null times, distance and address, and all four flags false. Calling copy(categories
 * = list) then changes only that field and keeps the rest.
 */
data class MarketplaceAllFiltersViewModelItem(
    val title: String = "",
    val reset: String = "",

    val quickFiltersTitle: String = "",
    val quickFilters: List<QuickFilterItem> = emptyList(),

    val categoryTitle: String = "",
    val categoryAll: String = "",
    val categories: List<MetaCategoryData> = emptyList(),

    val brandsTitle: String = "",
    val brandsAll: String = "",
    val brands: List<MetaBrandData> = emptyList(),

    val workDatesTitle: String = "",
    val workDatesValue: String = "",
    val workDatesList: List<DateFilterData> = emptyList(),

    val mallTitle: String = "",
    val mallAll: String = "",
    val malls: List<MallData> = emptyList(),

    val timeStart: ZonedDateTime? = null,
    val timeEnd: ZonedDateTime? = null,

    val nearWithTitle: String = "",
    val nearWithValue: FilterDistanceItem? = null,
    val nearWithList: List<DistanceFilterData> = emptyList(),
    val address: Address? = null,

    val timeStartTitle: String = "",
    val timeStartList: List<TimeStartFilter> = emptyList(),
    val durationTitle: String = "",
    val durationList: List<TimeDurationFilter> = emptyList(),

    val notShowTitle: String = "",
    val notShowList: List<ExclusionFilterData> = emptyList(),

    val button: String = "",
    val showResetButton: Boolean = false,
    val showApplyButton: Boolean = false,
    val showInfoButton: Boolean = false,
    val useFirstChoiceTasks: Boolean = false
)
