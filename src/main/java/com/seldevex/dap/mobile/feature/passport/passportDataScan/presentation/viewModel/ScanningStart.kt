/*
 * Published when the view reports that scanning has started.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

data object ScanningStart : PassportDataScanViewModelState()
