/*
 * Parent of every UI state the phone login view model publishes.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

sealed class LoginPhoneInputViewModelState
