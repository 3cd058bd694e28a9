package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

/**
 * Hides the full-screen loader over the offers.
 */
data object HideLoader : OffersViewModelState()
