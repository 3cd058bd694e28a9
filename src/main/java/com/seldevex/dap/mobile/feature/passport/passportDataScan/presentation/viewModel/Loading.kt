package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

/**
 * Recognised data is being sent; shows the loader.
 */
data object Loading : PassportDataScanViewModelState()
