package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

/**
 * Показываем лоадер SMS.
 * */
internal data object ShowSmsLoader : LoginSmsCodeInputViewModelState()
