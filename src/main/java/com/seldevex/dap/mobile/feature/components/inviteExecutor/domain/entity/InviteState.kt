/*
 * Sealed outcomes of an executor invite, so a when over them can omit else, and each new subclass
 * must be handled wherever the result is matched.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity

import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem

sealed class InviteState {
    data class InviteLazy(val user: ExecutorItem) : InviteState()
    data class InviteError(val time: Int, val message: String) : InviteState()
    data object InviteNetworkError : InviteState()
    data class InviteSuccess(val phone: String) : InviteState()
    data class InviteExistError(val message: String) : InviteState()
}
