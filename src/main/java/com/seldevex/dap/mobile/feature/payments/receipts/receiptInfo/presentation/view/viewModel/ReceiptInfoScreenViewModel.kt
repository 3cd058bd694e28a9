/*
 * Holds the receipt shown on the receipt details screen as a read-only state flow that starts from
 * a default ReceiptItem until setReceipt replaces it.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReceiptInfoScreenViewModel : ViewModel() {

    private val receipt = MutableStateFlow(ReceiptItem())
    val receiptState = receipt.asStateFlow()

    fun setReceipt(receipt: ReceiptItem) {
        // The write runs on viewModelScope, so it does not happen once the view model is cleared.
        viewModelScope.launch {
            this@ReceiptInfoScreenViewModel.receipt.value = receipt
        }
    }
}
