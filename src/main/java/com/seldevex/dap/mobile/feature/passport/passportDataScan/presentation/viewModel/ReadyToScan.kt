/*
 * Published when the screen is shown and ready for scanning to begin.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

data object ReadyToScan : PassportDataScanViewModelState()
