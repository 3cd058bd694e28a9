/*
 * Declares navigation exits for the region filter: back with or without a chosen Address, back to
 * main, or on to offers; only the two back calls take a NavHostController.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

interface IMarketplaceAllFiltersRegionRouter {

    fun routBackWithResult(hostController: NavHostController, address: Address)

    fun routBack(hostController: NavHostController)
    fun routBackToMain()
    fun routOffers()

}
