package com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates

/**
 * Состояние проверки согласия с правилами работы приложения.
 */
internal sealed class AgreementState
