/*
 * State carrying the mapped ReceiptItem the receipt details screen displays.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem

data class ShowReceipt(
    val item: ReceiptItem
): ReceiptInfoViewModelState()
