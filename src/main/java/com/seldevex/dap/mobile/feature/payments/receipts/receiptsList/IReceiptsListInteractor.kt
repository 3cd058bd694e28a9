/*
 * Contract for turning payment check records into list items and supplying parameters for receipts
 * list analytics events.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem

interface IReceiptsListInteractor {
    fun getReceipts(
        receipts: List<PaymentCheckInfo>
    ): List<ReceiptItem>

    fun getEventParams(): Map<String, String>
}
