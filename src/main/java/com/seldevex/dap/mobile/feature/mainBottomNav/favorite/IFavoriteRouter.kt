/*
 * The routing contract for the favorite screen's targets plus an offerta route keyed by phone,
 * some of them driven by a supplied NavHostController.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite

import androidx.navigation.NavHostController

interface IFavoriteRouter {
    fun routOffer(id: Int)
    fun routOffer(id: Int, hostController: NavHostController)
    fun routBack(hostController: NavHostController)
    fun routCatalog(hostController: NavHostController)
    fun routRegistration()
    fun routOfferta(phone: String)
}
