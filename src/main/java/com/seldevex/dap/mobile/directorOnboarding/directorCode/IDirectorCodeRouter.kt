/*
 * Routing contract with the same four destinations as the navigation interactor; only routSupport
 * takes no NavHostController.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode

import androidx.navigation.NavHostController

interface IDirectorCodeRouter {

    fun routBack(hostController: NavHostController)

    fun routSupport()

    fun routNext(hostController: NavHostController)

    fun routRegistration(hostController: NavHostController)
}
