package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.viewModel

/**
 * State carrying the lead-in text and the phone number shown after it.
 */
internal data class ShowPhone(

    /**
     * Текст перед номером телефона
     * */
    val text: String,

    /**
     * Номер телефона
     * */
    val phone: String,
) : LoginSmsCodeInputViewModelState()
