/*
 * Sealed base whose shown subclass is LeadRegisterSuccess; it is unrelated to LeadRegisterState.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

sealed class LeadRegisterEntity
