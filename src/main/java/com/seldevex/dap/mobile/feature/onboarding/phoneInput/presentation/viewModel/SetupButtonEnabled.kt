/*
 * State that enables or disables the login button based on phone validity.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

data class SetupButtonEnabled(val isEnabled: Boolean) : LoginPhoneInputViewModelState()
