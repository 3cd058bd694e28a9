/*
 * State telling the receipt screen to open a cancellation sheet.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowCancellationDialog(
    val item: SheetItem
): ReceiptInfoViewModelState()
