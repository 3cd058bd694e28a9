/*
 * State sent when login succeeds, just before navigating to confirmation.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

data class LoginSuccess(private val phone: String) : LoginPhoneInputViewModelState()
