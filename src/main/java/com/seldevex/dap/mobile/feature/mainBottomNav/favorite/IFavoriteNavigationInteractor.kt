/*
 * The navigation contract for the favorite screen: open an offer by id, go back, open the catalog
 * or start registration, some through a given NavHostController.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite

import androidx.navigation.NavHostController

interface IFavoriteNavigationInteractor {
    fun goToOffer(vacancyId: Int)
    fun goToOffer(vacancyId: Int, hostController: NavHostController)
    fun goBack(hostController: NavHostController)
    fun goToCatalog(hostController: NavHostController)
    fun goToRegistration()
}
