/*
 * Root of the closed set of states the scan view model publishes.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

sealed class PassportRegistrationScanViewModelState
