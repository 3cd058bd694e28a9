/*
 * Navigation contract for the brand filter screen: go back, optionally carrying the brand list,
 * open offers, or return to main.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData

interface IMarketplaceAllFiltersBrandRouter {

    fun routBackWithResult(navHostController: NavHostController, items: List<MetaBrandData>)
    fun routBack(navHostController: NavHostController)
    fun routOffers(navHostController: NavHostController)
    fun routBackToMain()

}
