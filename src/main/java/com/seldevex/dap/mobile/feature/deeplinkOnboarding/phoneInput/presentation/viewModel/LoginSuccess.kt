/*
 * Carries the raw entered phone, posted just before navigating to confirmation.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

data class LoginSuccess(val phone: String) : DeeplinkPhoneInputViewModelState()
