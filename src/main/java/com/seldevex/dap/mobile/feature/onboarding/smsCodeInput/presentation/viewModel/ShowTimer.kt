package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

/**
 * Состояние для отображения таймера
 * */
internal data class ShowTimer(
    val minutes: Long,
    val seconds: Long,
) : LoginSmsCodeInputViewModelState()
