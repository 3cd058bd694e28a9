package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

/**
 * galvenorId may be omitted at construction, and equality still compares it.
 */
data class ConfirmUserNotFound(
    val galvenorId: String = ""
) : ConfirmState()
