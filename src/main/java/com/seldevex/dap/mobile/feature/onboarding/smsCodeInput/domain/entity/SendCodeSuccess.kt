/*
 * Result holding a flag, a message and retryTime; as a plain class, it has no value equality.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

class SendCodeSuccess(
    val isSuccess: Boolean,
    val message: String,
    val retryTime: Int
) : SendCodeAgainState()
