/*
 * Keys of the per-field error maps carried by validation-error states.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data

enum class CardViewErrorData {
    Undefined, Name, Number, Date
}
