package com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates

/**
 * Состояние получения информации от сервера.
 */
internal sealed class PhoneInputState
