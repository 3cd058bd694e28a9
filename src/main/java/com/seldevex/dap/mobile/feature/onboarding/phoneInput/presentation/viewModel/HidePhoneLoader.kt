package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

/**
 * [LoginPhoneInputViewModelState] нужно скрыть лоадер.
 */
internal data object HidePhoneLoader : LoginPhoneInputViewModelState()
