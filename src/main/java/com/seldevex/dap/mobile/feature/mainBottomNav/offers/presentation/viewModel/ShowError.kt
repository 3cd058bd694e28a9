package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

/**
 * The offers could not be loaded; message is shown in an alert.
 */
data class ShowError(val message: String) : OffersViewModelState()
