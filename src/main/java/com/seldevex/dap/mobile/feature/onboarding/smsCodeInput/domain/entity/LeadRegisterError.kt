/*
 * Failure case of LeadRegisterEntity that keeps the error message text.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data class LeadRegisterError(val message: String) : LeadRegisterEntity()
