/*
 * Error state carrying a message; only code inside this class can call its constructor.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

internal class SendDataError private constructor(
    val message: String,
) : PassportRegistrationScanViewModelState()
