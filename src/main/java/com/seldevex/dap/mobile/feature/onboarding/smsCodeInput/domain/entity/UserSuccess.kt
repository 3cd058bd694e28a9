/*
 * Stateless UserState singleton; as a data object, it equals any instance of its type.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object UserSuccess : UserState()
