/*
 * UserState failure case that carries its error message as a string.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data class UserLeadError(val message: String) : UserState()
