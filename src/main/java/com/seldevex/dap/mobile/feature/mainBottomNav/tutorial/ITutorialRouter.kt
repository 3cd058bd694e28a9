/*
 * Router contract that the tutorial interactor delegates to; each method matches one interactor
 * action.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tutorial

import androidx.navigation.NavHostController

interface ITutorialRouter {
    fun routBack(hostController: NavHostController)
    fun routSupport()
    fun routSupport(hostController: NavHostController)
    fun routCopyLink(link: String)
}
