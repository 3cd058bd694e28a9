/*
 * Declares the operations that the vacancy executors screen needs from its business layer. Suspend
 * calls do network-bound work (searching executors, changing a user's invitation state, inviting,
 * deleting) and return state objects for the screen to render. Plain calls cover screen text,
 * feature checks, invite counts and navigation. The navigation calls' parameters line up with
 * IVacancyExecutorsRouter's routInvite, routBackInvites and routCopyUserId.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.UpdateState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.entity.VacancyExecutorsSearchState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.data.VacancyExecutorScreenItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState

interface IVacancyExecutorsInteractor {

    /**
     * Paging here is by a single offset, while IVacancyExecutorsRepository's search methods take a
     * page and a size.
     */
    suspend fun findExecutors(
        executors: Executors,
        inviteState: ExecutorInviteState,
        type: VacancyExecutorsType,
        query: String,
        offset: Int
    ): VacancyExecutorsSearchState

    /**
     * Returns nothing, so the action callback, which receives an item and a success flag, is the
     * only way per-user outcomes reach the caller.
     */
    suspend fun updateUsers(
        vacancyId: Long,
        users: List<ExecutorItem>,
        action: (item: ExecutorItem, isSuccess: Boolean) -> Unit
    )

    /**
     * Overload that moves one user to a given ExecutorState and reports the outcome only through
     * the returned UpdateState.
     */
    suspend fun updateUser(
        vacancyId: Long,
        user: ExecutorItem,
        state: ExecutorState
    ): UpdateState

    /**
     * Overload keyed by invite state rather than ExecutorState; it also takes a startTimer flag
     * and a per-item callback alongside the returned UpdateState.
     */
    suspend fun updateUser(
        vacancyId: Long,
        user: ExecutorItem,
        inviteState: ExecutorInviteState,
        startTimer: Boolean,
        action: (item: ExecutorItem, isSuccess: Boolean) -> Unit
    ): UpdateState

    suspend fun inviteExecutor(
        executors: Executors,
        inviteState: ExecutorInviteState,
        user: ExecutorItem
    ): InviteState

    /**
     * Same as inviteExecutor but without an ExecutorInviteState argument.
     */
    suspend fun inviteExecutorLazy(
        executors: Executors,
        user: ExecutorItem
    ): InviteState

    /**
     * Takes the current search query and returns a search state rather than a plain result.
     */
    suspend fun deleteExecutor(
        query: String,
        user: ExecutorItem,
        vacancyId: Long,
    ): VacancyExecutorsSearchState

    fun getScreenItem(type: VacancyExecutorsType): VacancyExecutorScreenItem

    /**
     * Takes an Int id, while IVacancyExecutorsRouter.routCopyUserId takes a String.
     */
    fun goToCopyUserId(id: Int)

    fun isWhiteListV2Feature(): Boolean

    fun getInviteCount(inviteState: ExecutorInviteState, vacancyId: Long): Int

    fun goInvite(
        query: String,
        inviteState: ExecutorInviteState,
        executors: Executors
    )

    fun goBackInvites(inviteState: ExecutorInviteState, vacancyId: Long)
}
