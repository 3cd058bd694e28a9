/*
 * Payload-free ConfirmState singleton, unlike ConfirmSuccess, which carries userData and
 * galvenorId.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object ConfirmSuccessEmptyData : ConfirmState()
