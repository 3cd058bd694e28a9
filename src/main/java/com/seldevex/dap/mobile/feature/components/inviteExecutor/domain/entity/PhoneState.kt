/*
 * Two-case sealed result of phone validation, success or incorrect.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity

sealed class PhoneState {
    data object PhoneSuccess : PhoneState()
    data object PhoneIncorrect : PhoneState()
}
