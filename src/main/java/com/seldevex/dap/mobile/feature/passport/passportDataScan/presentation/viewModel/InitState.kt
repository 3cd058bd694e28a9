package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

/**
 * First state of the screen; nothing to render.
 */
data object InitState : PassportDataScanViewModelState()
