/*
 * Routes the receipts list on behalf of PaymentReceiptsActivity: going back finishes the activity,
 * and opening a receipt navigates to the "Receipt/<text>" route.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListRouter

class ReceiptsListRouter(private val activity: PaymentReceiptsActivity) : IReceiptsListRouter {
    override fun routBack() {
        activity.finish()
    }

    /**
     * The receipt text is inserted into the route as given, so any '/' or '?' must already be
     * encoded by the caller.
     */
    override fun routReceipt(receipt: String, hostController: NavHostController) {
        activity.safeNavigate(
            hostController = hostController,
            route = "Receipt/$receipt"
        )
    }
}
