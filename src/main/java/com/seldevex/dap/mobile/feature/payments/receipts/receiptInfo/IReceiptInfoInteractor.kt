/*
 * Contract for mapping a PaymentCheckInfo into a display ReceiptItem and for supplying string
 * analytics parameters.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem

interface IReceiptInfoInteractor {
    fun getReceipt(receipt: PaymentCheckInfo): ReceiptItem
    fun getEventParams(): Map<String, String>
}
