/*
 * Delivers the check image loaded from file, null when getBitmapFromFile returns none.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

import android.graphics.Bitmap

data class SetupImage(
    val image: Bitmap?
) : PaymentDocumentsViewModelState()
