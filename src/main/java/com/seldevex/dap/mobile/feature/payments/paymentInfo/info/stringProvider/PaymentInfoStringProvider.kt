/*
 * Resolves the payment info screen's button and message texts from string resources through the
 * injected Context, so callers get localized strings without holding a Context themselves.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import javax.inject.Inject

class PaymentInfoStringProvider @Inject constructor(private val context: Context) {

    fun ok(): String = context.getString(R.string.fragment_payment_info_ok)

    fun cancel(): String = context.getString(R.string.fragment_payment_info_cancel)

    fun addPassport(): String =
        context.getString(R.string.fragment_payment_info_passport_first)

    fun invalidData(): String =
        context.getString(R.string.fragment_payment_info_invalid_payment_data)
}
