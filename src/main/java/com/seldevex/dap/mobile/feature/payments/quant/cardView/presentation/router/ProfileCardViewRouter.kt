/*
 * Handles back navigation for the card view screen through the hosting activity: one route closes
 * the activity, one pops the given navigation controller, and one sends it to the ProfileWallet
 * destination.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewRouter
import com.seldevex.dap.mobile.helpers.extensions.clearNavOption

class ProfileCardViewRouter(
    private val activity: BaseActivity
) : ICardViewRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }

    /**
     * Goes through the activity's safeNavigate with clearNavOption rather than calling the
     * controller directly.
     */
    override fun routBackWalletProfile(hostController: NavHostController) {
        activity.safeNavigate(
            hostController,
            "ProfileWallet",
            clearNavOption()
        )
    }
}
