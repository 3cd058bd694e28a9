package com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates

/**
 * Состояние что пользователь принял все правила работы приложения.
 */
internal data object AgreementSuccess : AgreementState()
