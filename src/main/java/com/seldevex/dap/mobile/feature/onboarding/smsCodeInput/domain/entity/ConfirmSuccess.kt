package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

/**
 * Data class, so equals, hashCode and copy all use both userData and galvenorId.
 */
data class ConfirmSuccess(
    val userData: UserData,
    val galvenorId: String
) : ConfirmState()
