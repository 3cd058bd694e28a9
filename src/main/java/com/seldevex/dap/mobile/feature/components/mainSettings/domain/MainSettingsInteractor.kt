/*
 * Exposes the main settings configuration to callers. Quick filters are converted to view items
 * through MapToView, while the brand and city group filter ids and the support phone are passed
 * through unchanged.
 */
package com.seldevex.dap.mobile.feature.components.mainSettings.domain

import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsConfiguration
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsInteractor
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import javax.inject.Inject

class MainSettingsInteractor @Inject constructor(
    private val configuration: IMainSettingsConfiguration,
    private val mapToView: MapToView
) : IMainSettingsInteractor {

    override fun getQuickFilters(): List<QuickFilterItem> {
        // Each configured filter is mapped in order, so the result keeps the same length and
        // order; an empty configuration gives an empty list.
        return configuration.quickFilters.map { mapToView.mapQuickFilterItem(it) }
    }

    override fun getBrandsFilter(): List<Int> {
        return configuration.brandFilters
    }

    override fun getCityGroupsFilter(): List<Int> {
        return configuration.cityGroupsFilters
    }

    override fun getSupportPhone(): String {
        return configuration.support
    }
}
