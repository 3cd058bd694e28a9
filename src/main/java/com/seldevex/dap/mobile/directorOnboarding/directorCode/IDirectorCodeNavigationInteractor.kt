/*
 * Navigation contract for the director code screen; every method except navigateSupport takes the
 * NavHostController to navigate with.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode

import androidx.navigation.NavHostController

interface IDirectorCodeNavigationInteractor {

    fun navigateBack(hostController: NavHostController)

    fun navigateSupport()

    fun navigateNext(hostController: NavHostController)

    fun navigateRegistration(hostController: NavHostController)
}
