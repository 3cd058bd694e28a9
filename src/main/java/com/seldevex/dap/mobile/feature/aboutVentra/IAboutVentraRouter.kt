/*
 * Navigation contract for going back, opening a link in the in-app browser via a host controller
 * or a title with an auth flag, routBrowser, and app review.
 */
package com.seldevex.dap.mobile.feature.aboutVentra

import androidx.navigation.NavHostController

interface IAboutVentraRouter {
    fun routBack()
    fun routBack(hostController: NavHostController)

    fun routAppBrowser(link: String, hostController: NavHostController, authEnable: Boolean)
    fun routAppBrowser(link: String, title: String, authEnable: Boolean)
    fun routBrowser(link: String)
    fun routAppReview()
}
