/*
 * Posted when login is attempted with an empty stored phone.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

data object EmptyPhoneError : DeeplinkPhoneInputViewModelState()
