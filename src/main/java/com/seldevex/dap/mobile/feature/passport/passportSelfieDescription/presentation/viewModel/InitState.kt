package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel

/**
 * First state of the screen; nothing to render.
 */
data object InitState : PassportSelfieDescriptionViewModelState()
