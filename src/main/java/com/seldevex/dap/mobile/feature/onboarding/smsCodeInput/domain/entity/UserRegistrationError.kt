package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

/**
 * Carries the registration error's text, which the SMS code view models show as it is.
 */
class UserRegistrationError(val message: String) : UserState()
