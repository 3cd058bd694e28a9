/*
 * Builds the sheet item for receipt cancellation. The text comes from a formatted Android string
 * resource, filled with the resource's cancellation text and the receipt id. The arguments Bundle
 * carries the id under "receiptsItemId" and the snackbar copy message under
 * "sheetArgumentMessage".
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.provider

import android.content.Context

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.profile.ProfilePaymentsPayoutResource
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import javax.inject.Inject

class ReceiptInfoStringProvider @Inject constructor(
    private val context: Context
) {

    fun getCancellationItem(id: Int): SheetItem {
        val resources =
            ProfilePaymentsPayoutResource()
        return SheetItem(
            text = context.getString(
                R.string.profile_payments_receiptCancellation_text_number,
                resources.getReceiptCancellationText(),
                id.toString()
            ),
            arguments = bundleOf(
                "receiptsItemId" to id,
                "sheetArgumentMessage" to resources.getSnackbarCopy()
            )
        )
    }
}
