/*
 * Sealed result type; SendCodeSuccess and SendCodeError are its shown subclasses.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

sealed class SendCodeAgainState
