/*
 * Has the same fields as SetupOffers but is a separate type, so equal field values never make the
 * two equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

data class SetupOffersComplete(
    private val offset: Int,
    val offers: List<MarketplaceListItems>,
    private val useCurrentLocation: Boolean,
    private val showLocation: Boolean,
) : OffersViewModelState()
