package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.router

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.IPaymentEditRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity

class PaymentEditRouter(private val activity: PaymentEditActivity) : IPaymentEditRouter {

    override fun routDocumentSelection(isIndividual: Boolean) {
        // The destination reads its flag under the "isEmployed" key. A rename here must match
        // what that screen reads.
        activity.findNavController(R.id.payment_edit_info_nav_host_fragment).navigate(
            R.id.paymentSelectIndividualFragment,
            bundleOf("isEmployed" to isIndividual),
        )
    }

    override fun routBack() {
        // Back goes through the activity's own back handling, not the nav controller.
        activity.onHandleOnBackPressed()
    }
}
