/*
 * Published after data is saved, and also after a reported recognition failure.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

data object SendDataSuccessDialog : PassportDataScanViewModelState()
