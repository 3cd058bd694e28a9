/*
 * Contract that yields the quick filter items to show for a given filters view type.
 */
package com.seldevex.dap.mobile.feature.components.quickFilters

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem

interface IQuickFiltersInteractor {

    fun getQuickFilters(type: FiltersViewType): List<QuickFilterItem>
}
