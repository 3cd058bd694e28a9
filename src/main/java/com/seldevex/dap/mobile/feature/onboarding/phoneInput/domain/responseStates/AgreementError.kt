package com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates

/**
 * Состояние ошибки при проверке согласее.
 */
internal data object AgreementError : AgreementState()
