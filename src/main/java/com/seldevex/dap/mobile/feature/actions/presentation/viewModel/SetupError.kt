package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

/**
 * The actions could not be loaded; shows the message.
 */
data class SetupError(val message: String) : ActionsViewModelState()
