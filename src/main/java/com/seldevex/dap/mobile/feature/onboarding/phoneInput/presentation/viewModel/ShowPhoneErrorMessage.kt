/*
 * A login phone-input state carrying an error message; the private phone still counts in equality.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

data class ShowPhoneErrorMessage(private val phone: String, val message: String) : LoginPhoneInputViewModelState()
