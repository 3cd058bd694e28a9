/*
 * Stateless LeadRegisterEntity singleton; as a data object, its toString gives the case name.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object LeadRegisterSuccess : LeadRegisterEntity()
