package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel

/**
 * First state of the screen; nothing to render.
 */
data object InitState : PersonalSignatureViewModelState()
