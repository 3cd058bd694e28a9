package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data

/**
 * Used as keys of the validation error map in ShowCardValidationError.
 */
internal enum class CardViewErrorData {
    Undefined, Name, Number, Date
}
