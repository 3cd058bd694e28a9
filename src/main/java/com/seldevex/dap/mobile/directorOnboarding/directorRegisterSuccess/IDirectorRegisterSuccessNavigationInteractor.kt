/*
 * Contract for moving back from the registration success screen through a supplied
 * NavHostController.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess

import androidx.navigation.NavHostController

interface IDirectorRegisterSuccessNavigationInteractor {

    fun navigateBack(
        hostController: NavHostController,
    )

}
