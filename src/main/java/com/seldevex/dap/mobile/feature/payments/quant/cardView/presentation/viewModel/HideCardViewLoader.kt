package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

/** ViewModel state used for hide loading [CardViewViewModel] */
internal data object HideCardViewLoader : CardViewViewModelState()
