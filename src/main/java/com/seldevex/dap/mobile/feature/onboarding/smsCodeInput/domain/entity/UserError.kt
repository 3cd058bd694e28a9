/*
 * Message-less UserState failure; being a data object, it is one shared instance.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object UserError : UserState()
