/*
 * Marks the screen ready to scan, set alongside a Show analytics event.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

internal data object ReadyToScanState : PassportRegistrationScanViewModelState()
