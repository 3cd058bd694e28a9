/*
 * Declares the back and next routes that the navigation interactor delegates to.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister

import androidx.navigation.NavHostController

interface IDirectorRegisterRouter {
    fun routBack(hostController: NavHostController)

    fun routNext(hostController: NavHostController)
}
