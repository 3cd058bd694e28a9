/*
 * Implements IDirectorRegisterRouter with string routes on a NavHostController: back pops the
 * stack or falls back to RoleSelect, and next opens the registration success route.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.router

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRouter

class DirectorRegisterRouter : IDirectorRegisterRouter {

    override fun routBack(hostController: NavHostController) {
        // popBackStack returns false when nothing was popped; the fallback then pops up to and
        // including any RoleSelect entry and reuses a top instance, so no duplicate stacks.
        if (hostController.popBackStack().not()) {
            hostController.navigate(
                "RoleSelect",
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo("RoleSelect", true)
                    .build()
            )
        }
    }
    override fun routNext(hostController: NavHostController) {
        hostController.navigate("DirectorRegisterSuccess/Registration")

    }
    
    
}
