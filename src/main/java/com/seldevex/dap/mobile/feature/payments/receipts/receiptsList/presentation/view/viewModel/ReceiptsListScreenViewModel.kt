/*
 * Holds the receipt rows a screen observes, starting from an empty list. Callers push a new list
 * through setReceipts, which replaces the private mutable flow's value, and observers read it
 * through the read-only receiptsState view.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReceiptsListScreenViewModel: ViewModel() {
    private val receipts = MutableStateFlow<List<ReceiptItem>>(emptyList())
    val receiptsState: StateFlow<List<ReceiptItem>> = receipts.asStateFlow()

    fun setReceipts(receipts: List<ReceiptItem>) {
        // The assignment is launched on viewModelScope, so it does not run once this ViewModel has
        // been cleared.
        viewModelScope.launch {
            // The qualified this is needed because the parameter shadows the property of the same
            // name.
            this@ReceiptsListScreenViewModel.receipts.value = receipts
        }
    }
}
