package com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates

/**
 * Состояние успешности получения СМС.
 *
 * @param isSuccess возможность продолжения регистрации.
 * @param message сообщение которое получил пользователь.
 * @param retryTime время обратного отчета для кода отправки смс.
 */
internal data class PhoneInputSuccess(
    val isSuccess: Boolean,
    val message: String,
    val retryTime: Int
) : PhoneInputState()
