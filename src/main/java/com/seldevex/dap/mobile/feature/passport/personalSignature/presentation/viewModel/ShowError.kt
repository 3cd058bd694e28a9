package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel

/**
 * Shows the error message of a failed send.
 */
data class ShowError(val message: String) : PersonalSignatureViewModelState()
