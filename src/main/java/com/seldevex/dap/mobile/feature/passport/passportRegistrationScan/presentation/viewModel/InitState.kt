package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

/**
 * First state of the screen; nothing to render.
 */
internal data object InitState : PassportRegistrationScanViewModelState()
