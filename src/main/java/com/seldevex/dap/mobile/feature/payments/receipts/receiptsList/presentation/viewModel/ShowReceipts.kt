/*
 * A receipts-list state that carries the rows to render; an empty items list is still a
 * ShowReceipts state.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem

data class ShowReceipts(val items: List<ReceiptItem>) : ReceiptsListViewModelState()
