/*
 * Contract that serves settings as UI quick filter items, brand and city-group id lists, and a
 * support phone string.
 */
package com.seldevex.dap.mobile.feature.components.mainSettings

import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem

interface IMainSettingsInteractor {
    fun getQuickFilters(): List<QuickFilterItem>
    fun getBrandsFilter(): List<Int>
    fun getCityGroupsFilter(): List<Int>
    fun getSupportPhone(): String
}
