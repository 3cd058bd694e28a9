package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

/**
 * Recognised data is being sent; shows the loader.
 */
internal data object Loading : PassportRegistrationScanViewModelState()
