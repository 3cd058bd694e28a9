/*
 * Forwards the mall list, the city group id and the fromMain flag to the mall filter view model.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData

fun OffersCommonActivity.setupMallScreen(items: List<MallData>, cityGroupId: Long, fromMain: Boolean) {
    marketplaceAllFiltersMallViewModel.setupScreen(items, cityGroupId, fromMain)
}
