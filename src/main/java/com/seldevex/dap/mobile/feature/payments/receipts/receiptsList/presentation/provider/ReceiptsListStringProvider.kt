/*
 * Serializes a PaymentCheckInfo to JSON with Gson, then percent-encodes the result into a single
 * text value.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.provider

import android.net.Uri
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import javax.inject.Inject

class ReceiptsListStringProvider @Inject constructor() {
    fun formatReceipt(receipt: PaymentCheckInfo): String {
        val gson = Gson()
        val json = gson.toJson(receipt)
        // Uri.encode escapes '/', so the JSON stays within one path segment.
        return Uri.encode(json) ?: ""
    }

}
