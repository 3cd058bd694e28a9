/*
 * Published when scanning ends, either from the view or after a successful recognition.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

data object ScanningStopped : PassportDataScanViewModelState()
