package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

/**
 * An error to show as a message; error is its text.
 */
data class MainErrorState(val error: String) : MainViewModelState()
