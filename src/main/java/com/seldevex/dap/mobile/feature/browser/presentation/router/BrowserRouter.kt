/*
 * Leaves the browser screen either by finishing the host activity, or, inside a navigation graph,
 * by flagging the previous back-stack entry and then navigating up.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.browser.IBrowserRouter

class BrowserRouter(
    private val activity: BaseActivity,
) : IBrowserRouter {
    override fun routBack() {
        activity.finish()
    }

    override fun routBack(navController: NavHostController) {
        // Both flags are set before navigateUp so the previous screen can read them from its saved
        // state on return. With no previous entry, nothing is set.
        navController.previousBackStackEntry?.savedStateHandle["BACK_REQUEST_KEY"] = true
        navController.previousBackStackEntry?.savedStateHandle["BACK_REQUEST_KEY_BROWSER"] = true
        navController.navigateUp()
    }
}
