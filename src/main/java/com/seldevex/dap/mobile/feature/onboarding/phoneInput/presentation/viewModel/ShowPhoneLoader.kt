/*
 * A data-free login phone-input state; as a data object, every use is the same instance.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

data object ShowPhoneLoader : LoginPhoneInputViewModelState()
