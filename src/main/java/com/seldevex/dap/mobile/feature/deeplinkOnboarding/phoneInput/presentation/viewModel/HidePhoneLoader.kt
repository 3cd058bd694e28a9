/*
 * Posted to hide the loader just before a login error.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

data object HidePhoneLoader : DeeplinkPhoneInputViewModelState()
