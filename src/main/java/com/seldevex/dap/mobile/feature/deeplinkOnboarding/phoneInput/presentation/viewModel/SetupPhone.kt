/*
 * Entered phone plus validity; false only after a failed validity check.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

data class SetupPhone(val phone: String, val isValid: Boolean) : DeeplinkPhoneInputViewModelState()
