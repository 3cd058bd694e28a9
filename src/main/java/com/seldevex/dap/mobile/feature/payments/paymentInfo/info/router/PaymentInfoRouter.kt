/*
 * Carries out the payment info screen's navigation on its hosting activity: finishing it,
 * returning to the main bottom navigation, starting the edit activity for a given number, or
 * moving the activity's nav host to the check fragment with a URL.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.router

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.PaymentInfoActivity

class PaymentInfoRouter(private val activity: PaymentInfoActivity) : IPaymentInfoRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
    }

    override fun routEdit(number: String) {
        activity.startActivity(PaymentEditActivity.newIntent(activity, number))
    }

    override fun routCheck(url: String) {
        // The lookup needs the activity's view hierarchy to hold this nav host, otherwise
        // findNavController throws.
        val navHostFragment =
            activity.findNavController(R.id.payment_info_nav_host_fragment)
        // The URL is passed in the argument bundle under the key checkUrl.
        navHostFragment.navigate(R.id.paymentCheckFragment, bundleOf("checkUrl" to url))
    }
}
