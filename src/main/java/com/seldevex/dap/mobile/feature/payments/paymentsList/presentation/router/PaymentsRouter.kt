/*
 * Implements IPaymentsRouter by turning navigation requests into actions on the hosting
 * BaseActivity. It can finish the activity, step a navigation controller up, show the app rating
 * dialog, or start the receipts activity with one receipt entry or a list of them.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsRouter
import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity
import com.seldevex.dap.mobile.ratingview.rate.presentation.view.AppRatingDialog

class PaymentsRouter(private val activity: BaseActivity) : IPaymentsRouter {
    override fun routBack() {
        activity.finish()
    }

    /**
     * This overload moves back only within the navigation graph and leaves the activity open,
     * unlike the no-argument version, which finishes it.
     */
    override fun routBack(hostController: NavHostController) {
        hostController.navigateUp()
    }

    override fun routAppRating(isActivity: Boolean) {
        AppRatingDialog.newInstance(isActivity).show(activity.supportFragmentManager, "AppRatingDialog")
    }

    override fun routPaymentCheck(items: List<PaymentCheckInfo>) {
        activity.startActivity(PaymentReceiptsActivity.newIntent(activity, items))
    }

    override fun routPaymentCheck(item: PaymentCheckInfo) {
        activity.startActivity(PaymentReceiptsActivity.newIntent(activity, item))
    }
}
