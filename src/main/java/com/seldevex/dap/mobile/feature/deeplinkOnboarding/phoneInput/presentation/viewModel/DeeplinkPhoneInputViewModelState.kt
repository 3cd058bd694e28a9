/*
 * Closed set of UI states the deeplink phone-input view model posts.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

sealed class DeeplinkPhoneInputViewModelState
