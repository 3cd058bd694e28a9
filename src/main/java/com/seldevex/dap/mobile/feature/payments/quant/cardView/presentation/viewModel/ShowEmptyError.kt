/*
 * A CardViewViewModelState variant that carries a map from each CardViewErrorData key to a Boolean
 * flag.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData

data class ShowEmptyError(val errors: Map<CardViewErrorData, Boolean>): CardViewViewModelState()
