/*
 * Router contract that performs back navigation on the NavHostController it is given.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess

import androidx.navigation.NavHostController

interface IDirectorRegisterSuccessRouter {

    fun routBack(
        hostController: NavHostController,
    )

}
