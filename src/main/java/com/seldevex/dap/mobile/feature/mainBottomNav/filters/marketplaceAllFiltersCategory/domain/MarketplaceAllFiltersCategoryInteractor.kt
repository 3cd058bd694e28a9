/*
 * Implements the category filter logic: the selection helpers return new lists and leave their
 * inputs untouched, while the exits delegate to the router. When the screen came from main, the
 * selected categories are written straight into the stored offer filters before jumping to offers.
 * Otherwise the whole list is handed back to the previous screen to apply.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

internal class MarketplaceAllFiltersCategoryInteractor @Inject constructor(
    private val storageManager: StorageManager,
    private val router: IMarketplaceAllFiltersCategoryRouter,
): IMarketplaceAllFiltersCategoryInteractor{

    /**
     * Toggles using the passed item's own state and fields, located by id. For items [A(false),
     * B(true)] and item B(true), index 1 becomes B(false). An unknown id returns the same list
     * instance.
     */
    override fun selectCategory(item: MetaCategoryData, items: List<MetaCategoryData>): List<MetaCategoryData> {
        val index = items.indexOfFirst { it.id == item.id }
        if (index == -1) return items

        return items.toMutableList().also { list ->
            list[index] = item.copy(isSelected = !item.isSelected)
        }
    }


    override fun resetCategories(categories: List<MetaCategoryData>): List<MetaCategoryData> {
        return categories.map { it.copy(isSelected = false) }
    }

    override fun checkAnyCategorySelected(categories: List<MetaCategoryData>) : Boolean {
        for(category in categories){
            if(category.isSelected){
                return true
            }
        }
        return false
    }

    /**
     * Relies on ordered, element-wise equals, so a reordering alone also counts as a change and
     * shows apply.
     */
    override fun checkShowApplyButton(categories: List<MetaCategoryData>, previous: List<MetaCategoryData> ) : Boolean {
        if (categories != previous){
            return true
        }
        return false
    }

    override fun goBack(navHostController: NavHostController, fromMain: Boolean) {
        if (fromMain) {
            router.routBackToMain()
        } else {
            router.routBack(navHostController)
        }
    }

    override fun goBackWithResult(navHostController: NavHostController, items: List<MetaCategoryData>, fromMain: Boolean){
        if (fromMain) {
            val type = FiltersViewType.Filters
            // Only selected categories are stored. The other stored filter fields keep their
            // values because the loaded object is modified in place and saved back.
            val filters = storageManager.getOfferFiltersByViewType(type)
                .apply {
                    metaCategories = items.filter { it.isSelected }
                }
            storageManager.saveOfferFiltersByViewType(filters, type)
            router.routOffers(navHostController)
        } else {
            router.routBackWithResult(navHostController, items)
        }
    }

        override fun getEventParams(): Map<String, String> {
            // The analytics parameters carry the current user's id under the executor tag.
            return mapOf(ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString())
        }
    }
