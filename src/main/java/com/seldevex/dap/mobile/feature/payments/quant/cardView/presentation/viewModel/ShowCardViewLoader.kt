/*
 * A data-free singleton CardViewViewModelState variant; being a data object, it compares equal by
 * type.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

data object ShowCardViewLoader: CardViewViewModelState()
