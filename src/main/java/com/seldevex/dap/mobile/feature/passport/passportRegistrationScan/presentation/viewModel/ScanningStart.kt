/*
 * Published when the screen reports that scanning has started.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

internal data object ScanningStart : PassportRegistrationScanViewModelState()
