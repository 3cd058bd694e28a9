/*
 * Tutorial navigation actions: go back, open support with or without a nav controller, and copy a
 * link.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tutorial

import androidx.navigation.NavHostController

interface ITutorialNavigationInteractor {
    fun goBack(hostController: NavHostController)
    fun goToSupport()
    fun goToSupport(hostController: NavHostController)
    fun goToCopyLink(link: String)
}
