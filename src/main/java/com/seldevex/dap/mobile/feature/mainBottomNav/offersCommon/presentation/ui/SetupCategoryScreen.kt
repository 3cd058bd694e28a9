/*
 * Forwards the category list and the fromMain flag to the category filter view model's
 * setupScreen.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData

fun OffersCommonActivity.setupCategoryScreen(items: List<MetaCategoryData>, fromMain: Boolean) {
    marketplaceAllFiltersCategoryViewModel.setupScreen(items, fromMain)
}
