package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

/**
 * Recognition or sending failed with the given message.
 */
internal data class ScanError(val message: String) : PassportRegistrationScanViewModelState()
