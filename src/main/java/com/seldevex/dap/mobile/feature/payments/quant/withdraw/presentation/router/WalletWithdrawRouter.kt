/*
 * Implements IWithdrawRouter on top of a NavHostController. The back routes set a Boolean true
 * flag on the previous back-stack entry's SavedStateHandle and then call navigateUp. The forward
 * routes build string routes and pass them to the activity's safeNavigate. The two back routes
 * write different keys, BACK_REQUEST_KEY_UPDATE and BACK_REQUEST_KEY, so the two kinds of return
 * leave different flags behind.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState

class WalletWithdrawRouter(
    private val activity: BaseActivity
) : IWithdrawRouter {
    override fun routBackTransfer(hostController: NavHostController) {
        // The flag is written before navigateUp so it is already stored on the entry being
        // returned to; if there is no previous entry, nothing is written, but navigateUp still
        // runs.
        hostController.previousBackStackEntry?.savedStateHandle?.apply {
            set("BACK_REQUEST_KEY_UPDATE", true)
        }
        hostController.navigateUp()
    }

    override fun routBack(hostController: NavHostController) {
        hostController.previousBackStackEntry?.savedStateHandle?.apply {
            set("BACK_REQUEST_KEY", true)
        }
        hostController.navigateUp()
    }

    override fun routCard(hostController: NavHostController, state: CardViewItemState) {
        activity.safeNavigate(hostController, "BankCardEmpty/${state.name}")
    }

    override fun routCard(hostController: NavHostController, state: CardViewItemState, card: String) {
        activity.safeNavigate(hostController, "BankCard/${state.name}/$card")
    }

    override fun routSuccess(hostController: NavHostController) {
        activity.safeNavigate(hostController, "WalletWithdrawSuccess")
    }

    /**
     * ids is interpolated through List.toString, so listOf(1, 2) produces the path segment "[1,
     * 2]", including the brackets, comma and space.
     */
    override fun routCheckingTransferAvailable(hostController: NavHostController, ids: List<Int>, cardId: String) {
        activity.safeNavigate(hostController, "WalletWithdrawChecking/$ids/$cardId")
    }
}
