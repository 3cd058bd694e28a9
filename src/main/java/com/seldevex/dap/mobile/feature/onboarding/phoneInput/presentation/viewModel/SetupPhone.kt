/*
 * A login phone-input state holding the entered phone and whether it validated.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

data class SetupPhone(val phone: String, val isValid: Boolean) : LoginPhoneInputViewModelState()
