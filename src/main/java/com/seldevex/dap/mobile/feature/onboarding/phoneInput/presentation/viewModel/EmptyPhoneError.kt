package com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.viewModel

/**
 * [LoginPhoneInputViewModelState] нужно вывести ошибку о некорректном номере телефона.
 */
internal data object EmptyPhoneError : LoginPhoneInputViewModelState()
