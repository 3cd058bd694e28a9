package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData

/** ViewModel state used for showing validation [errors] of entered card info
 * [CardViewViewModel] */
internal data class ShowCardValidationError(val errors: Map<CardViewErrorData, Boolean>) : CardViewViewModelState()
