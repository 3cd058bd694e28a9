/*
 * Applies the brand filter rules to plain lists of MetaBrandData without mutating the lists it is
 * given, and turns every exit into a router call. When the screen was opened from main, applying
 * saves only the selected brands into the stored Filters-type offer filters and then routes to
 * offers. Otherwise the full list goes back through routBackWithResult.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class MarketplaceAllFiltersBrandInteractor @Inject constructor(
    private val router: IMarketplaceAllFiltersBrandRouter,
    private val storageManager: StorageManager,
) : IMarketplaceAllFiltersBrandInteractor {

    override fun selectBrand(item: MetaBrandData, items: List<MetaBrandData>): List<MetaBrandData> {
        // A brand whose id is not in the list leaves the input list unchanged.
        val index = items.indexOfFirst { it.id == item.id }
        if (index == -1) return items

        return items.toMutableList().apply {
            // The flag is flipped from the passed item's own state, and that item replaces the
            // stored entry. For example, id 7 at index 2 with isSelected false becomes selected at
            // index 2.
            this[index] = item.copy(isSelected = !item.isSelected)
        }
    }

    override fun reset(brands: List<MetaBrandData>): List<MetaBrandData> {
        return brands.map { it.copy(isSelected = false) }
    }

    override fun checkAnyBrandSelected(brands: List<MetaBrandData>): Boolean {
        return brands.any { it.isSelected }
    }

    override fun checkShowApplyButton(brands: List<MetaBrandData>, previous: List<MetaBrandData>): Boolean {
        // List equality compares size and then each element in order. Toggling a brand and
        // toggling it back hides the button again, as long as element equality includes
        // isSelected.
        return brands != previous
    }

    override fun goBackWithResult(navHostController: NavHostController, items: List<MetaBrandData>, fromMain: Boolean) {
        if(fromMain) {
            with(FiltersViewType.Filters) {
                val filters = storageManager.getOfferFiltersByViewType(this)
                // metaBrands is replaced outright by only the selected brands, and the return
                // below skips routBackWithResult.
                filters.metaBrands = items.filter { it.isSelected }
                storageManager.saveOfferFiltersByViewType(filters, this)
                return router.routOffers(navHostController)
            }
        }
        router.routBackWithResult(navHostController, items)
    }

    override fun goBack(navHostController: NavHostController, fromMain: Boolean) {
        if(fromMain) return router.routBackToMain() else router.routBack(navHostController)
    }

    override fun getFilterParams(): Map<String, String> {
        // Single entry keyed by the ExecutorId tag, with the stored user id turned into text.
        return mapOf(ParameterType.ExecutorId.tag to "${storageManager.getUserData().id}")
    }
}
