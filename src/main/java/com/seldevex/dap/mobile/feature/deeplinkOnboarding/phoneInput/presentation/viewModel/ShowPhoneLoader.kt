/*
 * Posted to show the loader right before the login action runs.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

data object ShowPhoneLoader : DeeplinkPhoneInputViewModelState()
