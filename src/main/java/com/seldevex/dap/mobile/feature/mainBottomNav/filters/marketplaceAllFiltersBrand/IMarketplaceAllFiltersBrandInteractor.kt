/*
 * Contract for the brand filter logic. It has list-in, list-out operations that toggle, reset and
 * compare brand selections, backward navigation with or without a result chosen by fromMain, and a
 * string-to-string parameter map.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData

interface IMarketplaceAllFiltersBrandInteractor {

    fun selectBrand(item: MetaBrandData, items: List<MetaBrandData>): List<MetaBrandData>
    fun reset(brands: List<MetaBrandData>): List<MetaBrandData>
    fun checkAnyBrandSelected(brands: List<MetaBrandData>): Boolean
    fun checkShowApplyButton(brands: List<MetaBrandData>, previous: List<MetaBrandData>): Boolean
    fun goBackWithResult(navHostController: NavHostController, items: List<MetaBrandData>, fromMain: Boolean)
    fun goBack(navHostController: NavHostController, fromMain: Boolean)
    fun getFilterParams(): Map<String, String>

}
