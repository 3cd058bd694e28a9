/*
 * Maps the error screen's navigation requests onto the hosting BaseActivity or a Compose
 * NavHostController.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.IFNSAccessErrorRouter

class FNSAccessErrorRouter(private val activity: BaseActivity) : IFNSAccessErrorRouter {
    /**
     * Finishes the whole activity, whereas the overload below only navigates up within the given
     * controller.
     */
    override fun routBack() {
        activity.finish()
    }

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
    }
}
