/*
 * Root of the closed set of states published by the scan screen's LiveData.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

sealed class PassportDataScanViewModelState
