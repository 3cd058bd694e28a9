/*
 * Published when scanning stops, including just before recognized data is saved.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

internal data object ScanningStopped : PassportRegistrationScanViewModelState()
