/*
 * Wraps a list of StatusBannerItem, and equality compares the two lists element by element.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem

data class ShowAlerts(
    val banners: List<StatusBannerItem>
) : OffersViewModelState()
