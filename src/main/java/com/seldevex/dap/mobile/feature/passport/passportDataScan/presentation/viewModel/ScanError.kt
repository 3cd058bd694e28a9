package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

/**
 * Recognition or sending failed with the given message.
 */
data class ScanError(val message: String) : PassportDataScanViewModelState()
