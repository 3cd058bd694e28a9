/*
 * A login phone-input state carrying a timer value as minutes and seconds.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

data class SetupTimer(val minutes: Int, val seconds: Int) : LoginPhoneInputViewModelState()
