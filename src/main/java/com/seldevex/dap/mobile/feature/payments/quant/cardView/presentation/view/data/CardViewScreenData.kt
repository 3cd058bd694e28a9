/*
 * Holds the screen's texts, hints, error messages and a sum; the view model's screenItem rebuilds
 * it from the string provider on every read.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data

data class CardViewScreenData(
    val title: String,
    val text: String,
    val textView: String,
    val buttonSave: String,
    val buttonTransfer: String,
    val buttonDelete: String,
    val hintName: String,
    val hintCard: String,
    val hintDate: String,
    val wrongError: String,
    val emptyError: String,
    val sum: Double,
)
