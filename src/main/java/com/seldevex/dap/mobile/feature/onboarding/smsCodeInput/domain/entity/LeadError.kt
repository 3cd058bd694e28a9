/*
 * Failure case of LeadRegisterState, carrying the error message as text.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data class LeadError(val message: String) : LeadRegisterState()
