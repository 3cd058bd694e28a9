package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

/**
 * [LoginPhoneInputViewModelState] нужно скрыть таймер обратного отчета.
 */
internal data class HideTimer(private val phone: String) : LoginPhoneInputViewModelState()
