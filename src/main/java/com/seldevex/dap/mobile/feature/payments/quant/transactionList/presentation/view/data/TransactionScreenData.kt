/*
 * Holds the texts for a transaction list screen: titles, body text, button captions, and empty and
 * error messages.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.data

data class TransactionScreenData(
    val title: String,
    val subtitle: String,
    val text: String,
    val textAll: String,
    private val buttonEmpty: String,
    val buttonSelected: String,
    val emptyText: String,
    val emptyError: String,
)
