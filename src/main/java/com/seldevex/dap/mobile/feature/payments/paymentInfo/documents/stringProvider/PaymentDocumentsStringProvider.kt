/*
 * Resolves localized validation messages for invalid identifier fields on the payment documents
 * screen from the injected Context's resources.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import javax.inject.Inject

/**
 * Each call reads the string anew, so the text follows the Context's current configuration.
 */
class PaymentDocumentsStringProvider @Inject constructor(private val context: Context) {
    fun invalidSnils(): String {
        return context.getString(R.string.fragment_payment_documents_snils_invalid)
    }

    fun invalidInn(): String {
        return context.getString(R.string.fragment_payment_documents_iin_invalid)
    }

    fun invalidOrgnip(): String {
        return context.getString(R.string.fragment_payment_documents_orgnip_invalid)
    }
}
