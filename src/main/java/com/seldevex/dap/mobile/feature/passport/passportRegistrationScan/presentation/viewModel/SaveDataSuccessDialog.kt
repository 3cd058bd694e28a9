/*
 * Shown after a successful save and also after recognizedDataFailed.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

internal data object SaveDataSuccessDialog : PassportRegistrationScanViewModelState()
