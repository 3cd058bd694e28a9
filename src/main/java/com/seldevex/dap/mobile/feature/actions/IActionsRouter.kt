/*
 * Navigates from the actions screen to an action's detail or back, using the given controller.
 */
package com.seldevex.dap.mobile.feature.actions

import androidx.navigation.NavHostController

interface IActionsRouter {

    fun routAction(actionId: String, navController: NavHostController)

    fun routBack(navController: NavHostController)
}
