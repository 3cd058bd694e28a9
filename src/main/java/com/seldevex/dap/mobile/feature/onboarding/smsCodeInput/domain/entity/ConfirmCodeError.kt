/*
 * Stateless ConfirmState singleton with no payload, compared by type in when branches.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object ConfirmCodeError : ConfirmState()
