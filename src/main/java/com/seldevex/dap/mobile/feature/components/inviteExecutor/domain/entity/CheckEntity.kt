/*
 * Outcome of checking an executor: CheckExecutorSuccess carries the found CheckExecutorData, and
 * CheckExecutorError carries only a message string.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.CheckExecutorData

sealed class CheckEntity {
    data class CheckExecutorSuccess(val data: CheckExecutorData) : CheckEntity()

    data class CheckExecutorError(val message: String) : CheckEntity()
}
