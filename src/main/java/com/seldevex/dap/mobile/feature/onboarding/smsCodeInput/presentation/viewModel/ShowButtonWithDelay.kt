/*
 * State emitted on each SendCodeSuccess resend response, before the countdown restarts.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

internal data object ShowButtonWithDelay : LoginSmsCodeInputViewModelState()
