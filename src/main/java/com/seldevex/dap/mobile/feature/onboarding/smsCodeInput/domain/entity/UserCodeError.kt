/*
 * Payload-free UserState singleton, unlike UserRegistrationError, which carries message text.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object UserCodeError : UserState()
