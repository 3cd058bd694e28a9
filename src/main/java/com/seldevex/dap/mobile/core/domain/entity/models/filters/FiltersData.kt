/*
 * Holds the lists for each filter kind in one immutable value; every list defaults to empty, so a
 * caller passes only the kinds it has.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.shared.domain.entity.QuickFilter

/**
 * As a data class, copy() can replace one list and keep the rest.
 */
data class FiltersData(
    val quickFilters: List<QuickFilter> = emptyList(),
    val metaBrandFilters: List<MetaBrandData> = emptyList(),
    val metaCategoryFilters: List<MetaCategoryData> = emptyList(),
    val timeDurationFilters: List<TimeDurationFilter> = emptyList(),
    val timeStartFilters: List<TimeStartFilter> = emptyList(),
    val mallFilters: List<MallData> = emptyList(),
    val exclusionFilters: List<ExclusionFilterData> = emptyList()
)
