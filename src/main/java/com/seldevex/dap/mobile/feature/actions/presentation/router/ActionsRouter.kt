/*
 * Turns actions-screen navigation requests into NavHostController calls: going back moves up one
 * level, and opening an action navigates to the ProfileActionDetail route with the id appended
 * as-is.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.actions.IActionsRouter

internal class ActionsRouter : IActionsRouter {

    override fun routBack(navController: NavHostController) {
        navController.navigateUp()
    }

    override fun routAction(actionId: String, navController: NavHostController) {
        navController.navigate("ProfileActionDetail/$actionId")
    }
}
