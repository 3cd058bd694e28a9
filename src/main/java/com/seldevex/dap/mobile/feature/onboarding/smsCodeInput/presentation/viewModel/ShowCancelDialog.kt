/*
 * State that pairs a dialog message with the lambda handed over for it.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

internal data class ShowCancelDialog(val message: String, val action: () -> Unit) : LoginSmsCodeInputViewModelState()
