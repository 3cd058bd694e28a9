/*
 * Lists the navigation targets of the offerta flow; onboarding, back, registration and location
 * routes take a NavHostController, while catalog, main bottom navigation and browser routes take
 * none.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta

import androidx.navigation.NavHostController

internal interface IOffertaRouter {
    fun routCatalogFirstChoice()
    fun routClientOnboarding(hostController: NavHostController)
    fun routMainBottomNav()
    fun routMainWithDeeplinkBottomNav()
    fun routCatalog()
    fun routBack(hostController: NavHostController)
    fun routBrowser(link: String, title: String)
    fun routClientRegistration(hostController: NavHostController)
    fun routLocation(hostController: NavHostController)
}
