/*
 * Invite outcome: a payload-free success object, or one of two errors (existing executor or
 * general), each holding a message.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity

sealed class InviteEntity {
    data object InviteExecutorSuccess : InviteEntity()

    data class InviteExecutorExistError(val message: String) : InviteEntity()

    data class InviteExecutorError(val message: String) : InviteEntity()
}
