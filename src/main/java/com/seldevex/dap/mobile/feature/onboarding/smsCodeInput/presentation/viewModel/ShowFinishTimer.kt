/*
 * State emitted once the resend countdown timer reaches its end.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

internal data object ShowFinishTimer : LoginSmsCodeInputViewModelState()
