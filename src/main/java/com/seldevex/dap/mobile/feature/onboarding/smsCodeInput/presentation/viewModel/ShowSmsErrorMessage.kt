/*
 * Error state for LoginSmsCodeInput screen, visible only inside this module.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

internal data class ShowSmsErrorMessage(val message: String) : LoginSmsCodeInputViewModelState()
