/*
 * Forwards the brand list and the fromMain flag to the brand filter view model's setupScreen.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData

fun OffersCommonActivity.setupBrandScreen(items: List<MetaBrandData>, fromMain: Boolean) {
    marketplaceAllFiltersBrandViewModel.setupScreen(items, fromMain)
}
