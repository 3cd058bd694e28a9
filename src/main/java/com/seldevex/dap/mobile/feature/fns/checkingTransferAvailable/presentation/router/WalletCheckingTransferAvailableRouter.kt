/*
 * Turns the outcomes of the transfer check into screen changes for one host activity. The success
 * and back cases move inside a navigation graph through the NavHostController the caller passes
 * in. The FNS error, self-employment and partnership cases each start a separate activity, with
 * its intent built from that same host activity.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableRouter
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.ExecutorNotPartnershipActivity
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.FNSAccessErrorActivity

class WalletCheckingTransferAvailableRouter(
    private val activity: BaseActivity,
) : ICheckingTransferAvailableRouter {

    /**
     * Goes through the activity's safeNavigate with the route name WalletWithdrawSuccess, which
     * has to match a destination in the host's graph.
     */
    override fun runTransferSuccess(hostController: NavHostController) {
        activity.safeNavigate(hostController, "WalletWithdrawSuccess")
    }

    override fun routFNSError() = activity.startActivity(FNSAccessErrorActivity.newIntent(activity))

    override fun routSelfEmployment() =
        activity.startActivity(ExecutorNotSelfEmploymentActivity.newIntent(activity))

    override fun routNotPartnership() =
        activity.startActivity(ExecutorNotPartnershipActivity.newIntent(activity))

    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }
}
