/*
 * Declares back and forward moves from the director registration screen on a given
 * NavHostController.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister

import androidx.navigation.NavHostController

interface IDirectorRegisterNavigationInteractor {
    fun navigateBack(hostController: NavHostController)

    fun navigateNext(hostController: NavHostController)
}
