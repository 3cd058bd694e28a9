/*
 * Defines the closed set of states emitted during the invite-executor flow. Because the class is
 * sealed, a `when` over it can be exhaustive, and each subclass carries only the payload its case
 * needs.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem

sealed class InviteExecutorViewModelState {

    data class SetupState(val data: CheckExecutorState) : InviteExecutorViewModelState()

    /**
     * ShowFocus, ClearState and InviteErrorState are data objects with no payload, while the data
     * classes compare by their fields.
     */
    data object ShowFocus : InviteExecutorViewModelState()

    data object ClearState : InviteExecutorViewModelState()

    data class SetupExecutor(
        val data: CheckExecutorType,
        val user: InviteSheetProfileItem
    ) : InviteExecutorViewModelState()

    /**
     * Same payload as SetupExecutor plus a time string; SetupExecutorErrorTime keeps only the
     * time.
     */
    data class SetupExecutorTime(
        val data: CheckExecutorType,
        val user: InviteSheetProfileItem,
        val time: String
    ) : InviteExecutorViewModelState()

    data class SetupExecutorErrorTime(val time: String) : InviteExecutorViewModelState()

    data object InviteErrorState : InviteExecutorViewModelState()

    data class InviteSuccessState(val phone: String) : InviteExecutorViewModelState()

    data class InviteSuccessLazyState(val user: ExecutorItem) : InviteExecutorViewModelState()
}
