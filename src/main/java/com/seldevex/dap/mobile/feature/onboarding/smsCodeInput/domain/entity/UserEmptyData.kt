/*
 * Stateless UserState singleton with no payload, matched by type in when expressions.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object UserEmptyData : UserState()
