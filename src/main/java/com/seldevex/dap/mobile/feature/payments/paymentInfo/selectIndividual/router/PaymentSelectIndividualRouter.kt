/*
 * Carries out the select-individual screen's navigation on PaymentEditActivity. The document step
 * goes through the activity's navigation host, and back is passed to the activity's own handler.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.router

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualRouter

class PaymentSelectIndividualRouter(private val activity: PaymentEditActivity) : IPaymentSelectIndividualRouter {

    override fun routDocument(type: PerformerType) {
        // The controller is looked up on each call, so the host fragment must already be in the
        // activity's layout, or findNavController throws.
        val navController = activity.findNavController(R.id.payment_edit_info_nav_host_fragment)

        // The type is put under the key "performer", and the destination must read its arguments
        // with that same key.
        navController.navigate(R.id.paymentDocumentsFragment, bundleOf("performer" to type))
    }

    override fun routBack() {
        activity.onHandleOnBackPressed()
    }
}
