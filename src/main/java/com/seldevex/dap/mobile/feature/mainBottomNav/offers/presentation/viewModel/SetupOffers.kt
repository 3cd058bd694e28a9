/*
 * Exposes offers publicly, while the private offset and location flags cannot be read outside yet
 * still count in equals.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

data class SetupOffers(
    private val offset: Int,
    val offers: List<MarketplaceListItems>,
    private val useCurrentLocation: Boolean,
    private val showLocation: Boolean,
) : OffersViewModelState()
