package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

/** Class, representing various state of showing linked card info [CardViewViewModel] */
sealed class CardViewViewModelState
