package com.seldevex.dap.mobile.feature.main.viewModel

/**
 * State event carrying whether the balance should be shown.
 */
internal data class SetupBalanceVisibility(val show: Boolean) : MainViewModelState()
