/*
 * Loads a region screen item for the given address suggestion type into the region screen model,
 * then drops any earlier address selection.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestType

internal fun OffersCommonActivity.applyAddressSuggest(
    addressType: AddressSuggestType,
    fromMain: Boolean
) {
    marketplaceAllFiltersRegionViewModel.screenItem(
        "", addressType, fromMain
    ).let {
        marketplaceAllFiltersRegionModelScreen.setItemScreen(it, addressType)
        marketplaceAllFiltersRegionModelScreen.setSelectedAddresses(null)
    }
}
