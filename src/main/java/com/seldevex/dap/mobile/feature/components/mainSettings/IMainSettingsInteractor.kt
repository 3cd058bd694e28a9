package com.seldevex.dap.mobile.feature.components.mainSettings

import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem

/**
 * Presentation-facing settings; quick filters are uikit QuickFilterItem, not domain QuickFilter.
 */
interface IMainSettingsInteractor {
    val quickFilters: List<QuickFilterItem>
    val brandsFilter: List<Int>
    val cityGroupsFilter: List<Int>
    val supportPhone: String
}
