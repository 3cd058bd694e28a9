/*
 * Declares the network-facing operations for checking and inviting an executor. Each one suspends
 * and returns a domain entity instead of a raw response.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor

import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteEntity

interface IInviteExecutorRepository {
    suspend fun checkExecutor(
        uuid: String,
        phone: String,
        id: Long
    ): CheckEntity

    /**
     * Returns the same CheckEntity type as checkExecutor, but looks up by a CheckExecutor value
     * rather than by phone and id.
     */
    suspend fun checkExecutorBySpec(
        uuid: String,
        executors: CheckExecutor
    ): CheckEntity

    suspend fun inviteExecutor(
        uuid: String,
        phone: String,
        id: Long
    ): InviteEntity
}
