/*
 * Sealed result of checking a phone for an executor: two success shapes carry the
 * CheckExecutorType and profile item, while three failure shapes carry a time and message, only a
 * message, or nothing.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem

sealed class CheckState {

    data class PhoneCheckedExecutor(
        val userState: CheckExecutorType,
        val user: InviteSheetProfileItem
    ) : CheckState()

    /**
     * Same data as PhoneCheckedExecutor, plus an Int time.
     */
    data class PhoneCheckedTime(
        val userState: CheckExecutorType,
        val user: InviteSheetProfileItem,
        val time: Int
    ) : CheckState()

    data class PhoneServerError(val time: Int, val message: String) : CheckState()
    data object PhoneNetworkError : CheckState()
    data class PhoneError(val message: String) : CheckState()
}
