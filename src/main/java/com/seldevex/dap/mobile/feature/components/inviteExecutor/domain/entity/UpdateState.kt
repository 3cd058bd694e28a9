/*
 * Sealed update result with one case, which pairs the updated ExecutorItem with its ExecutorState.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity

import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState

sealed class UpdateState {
    data class UpdateSuccess(val user: ExecutorItem, val status: ExecutorState) : UpdateState()
}
