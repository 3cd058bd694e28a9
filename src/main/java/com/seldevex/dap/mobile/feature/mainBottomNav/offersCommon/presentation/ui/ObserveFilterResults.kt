/*
 * Carries the picks made on the category, brand, mall and region screens back into the all-filters
 * view model. Those screens leave their result in the saved state of this filters entry under a
 * fixed key, and each of the four effects observes that key's live data with the entry as
 * lifecycle owner. Each effect hands the handle and its observer to a disposable, which
 * DisposableEffect runs when the entry leaves composition or changes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData

/**
 * The filters screen takes what its category, brand, mall and region screens hand back on its
 * entry; each result is taken once (removed), so returning from another screen does not apply it again.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun OffersCommonActivity.ObserveFilterResults(entry: NavBackStackEntry) {
    // One handle is shared by all four observers; the picker screens write their results into this
    // entry's saved state.
    val handle = entry.savedStateHandle
    DisposableEffect(entry) {
        // The key is removed before the value is applied, so a later emission cannot apply it
        // twice; the stored value must be a List, or the cast throws.
        val observer = Observer<Any> { handle.remove<Any>("CATEGORIES_RESULT"); marketplaceAllFiltersViewModel.updateCategories(it as List<MetaCategoryData>) }
        handle.getLiveData<Any>("CATEGORIES_RESULT").observe(entry, observer)
        OffersCommonActivityCategoriesResultDisposable(handle, observer)
    }
    DisposableEffect(entry) {
        val observer = Observer<Any> { handle.remove<Any>("BRANDS_RESULT"); marketplaceAllFiltersViewModel.updateBrands(it as List<MetaBrandData>) }
        handle.getLiveData<Any>("BRANDS_RESULT").observe(entry, observer)
        OffersCommonActivityBrandsResultDisposable(handle, observer)
    }
    DisposableEffect(entry) {
        val observer = Observer<Any> { handle.remove<Any>("MALLS_RESULT"); marketplaceAllFiltersViewModel.updateMalls(it as List<MallData>) }
        handle.getLiveData<Any>("MALLS_RESULT").observe(entry, observer)
        OffersCommonActivityMallsResultDisposable(handle, observer)
    }
    DisposableEffect(entry) {
        // Unlike the other three, the region result uses a safe cast: a null or non-Address value
        // is still removed but changes nothing.
        val observer = Observer<Any?> { address ->
            handle.remove<Any>("REGION_RESULT")
            (address as? Address)?.let { marketplaceAllFiltersViewModel.updateRegion(it) }
        }
        handle.getLiveData<Any>("REGION_RESULT").observe(entry, observer)
        OffersCommonActivityRegionResultDisposable(handle, observer)
    }
}
