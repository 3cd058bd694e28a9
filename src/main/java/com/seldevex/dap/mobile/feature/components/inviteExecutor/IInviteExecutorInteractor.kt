/*
 * Declares what the invite-executor screen logic must provide. Callers pass in UI sheet states and
 * get back domain states: InviteState, CheckState or PhoneState. All of them suspend except
 * getInviteParams, which builds a plain string map from an id.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor

import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.PhoneState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetState

interface IInviteExecutorInteractor {
    fun getInviteParams(id: Long): Map<String, String>

    /**
     * Takes the current invite UI state together with the chosen executor and profile item, and
     * reduces them to a single InviteState.
     */
    suspend fun inviteExecutor(
        state: ExecutorInviteState,
        executor: CheckExecutor,
        user: InviteSheetProfileItem,
        id: Long
    ): InviteState

    suspend fun checkExecutor(
        executor: CheckExecutor,
        state: InviteSheetState,
        value: String
    ): CheckState

    suspend fun checkUser(value: String, state: InviteSheetState): PhoneState
}
