/*
 * Navigation exits for the category filter screen: closing the host, stepping back with or without
 * a category result, or jumping to offers.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData

interface IMarketplaceAllFiltersCategoryRouter {

    fun routBackToMain()
    fun routBack(navHostController: NavHostController)
    fun routBackWithResult(navHostController: NavHostController, items: List<MetaCategoryData>)
    fun routOffers(navHostController: NavHostController)
}
