package com.seldevex.dap.mobile.feature.main.viewModel

/**
 * State event carrying the FAQ entry's visibility flag.
 */
internal data class SetupFaq(val showed: Boolean) : MainViewModelState()
