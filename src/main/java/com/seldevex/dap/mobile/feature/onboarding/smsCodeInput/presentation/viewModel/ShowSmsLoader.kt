package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

/**
 * Показываем лоадер SMS.
 * */
data object ShowSmsLoader : LoginSmsCodeInputViewModelState()
