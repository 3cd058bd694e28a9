/*
 * Posted when the retry countdown ends, carrying the entered phone.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

data class HideTimer(val phone: String) : DeeplinkPhoneInputViewModelState()
