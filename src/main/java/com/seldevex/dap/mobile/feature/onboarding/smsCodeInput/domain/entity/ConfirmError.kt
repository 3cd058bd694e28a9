/*
 * Another payload-free ConfirmState singleton, kept distinct from ConfirmCodeError for when
 * matching.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object ConfirmError : ConfirmState()
