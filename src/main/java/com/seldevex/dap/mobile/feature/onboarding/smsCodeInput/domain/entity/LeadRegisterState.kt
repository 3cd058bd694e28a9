/*
 * Sealed base for lead results; its shown case is LeadSuccess, which carries a SheetItem.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

sealed class LeadRegisterState
