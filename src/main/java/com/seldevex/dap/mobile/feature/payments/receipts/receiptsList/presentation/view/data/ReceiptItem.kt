/*
 * Immutable row model pairing a receipt id with its display name and image string.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data

data class ReceiptItem(
    val id: Int = 0,
    val name: String = "",
    val image: String = "")
