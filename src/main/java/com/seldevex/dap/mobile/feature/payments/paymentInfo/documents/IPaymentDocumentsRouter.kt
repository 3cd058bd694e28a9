/*
 * Navigation contract: open the gallery through a caller-supplied activity result launcher, or go
 * back.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface IPaymentDocumentsRouter {
    fun routGallery(result: ActivityResultLauncher<Intent>)
    fun routBack()
}
