/*
 * Declares the ways out of the mall filter: back, back to main, on to offers, or back carrying a
 * MallData list.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData

interface IMarketplaceAllFiltersMallRouter {
    fun routBack(navHostController: NavHostController)
    fun routBackToMain()
    fun routOffers(navHostController: NavHostController)
    fun routBackWithResult(navHostController: NavHostController, items: List<MallData>)
}
