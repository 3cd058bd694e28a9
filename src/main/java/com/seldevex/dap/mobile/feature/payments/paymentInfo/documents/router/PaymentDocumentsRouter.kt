/*
 * Carries out documents navigation on PaymentEditActivity: going back returns to the payment info
 * screen, and picking a check opens a system chooser whose result reaches the caller's launcher.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.router

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.PaymentInfoActivity

class PaymentDocumentsRouter(private val activity: PaymentEditActivity) : IPaymentDocumentsRouter {

    override fun routBack() {
        activity.onReturnToActivity(PaymentInfoActivity::class.java)
    }

    override fun routGallery(result: ActivityResultLauncher<Intent>) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT

        activity.launchWithResult(
            result, Intent.createChooser(
                intent,
                activity.getString(R.string.fragment_payment_documents_select_check_description)
            )
        )
    }
}
