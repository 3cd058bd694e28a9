/*
 * Finds, invites and tracks executors for one vacancy, on top of a repository, a router and a
 * per-vacancy configuration that holds executor statuses, timers and a separate lazy list.
 * Searches fetch pages of DEFAULT_COUNT from the repository and add them to an in-memory set. Each
 * time, the whole set is remapped to view items, and their statuses are overlaid from the
 * configuration. Invites first check the executor on the server. Then either a real invite is sent
 * (Default mode), or the user only goes into the lazy list (Lazy mode). The white list V2 toggle
 * picks which repository and mapping calls run, and the stored token is sent as the user
 * identifier on each repository call.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites
import com.seldevex.dap.mobile.core.domain.entity.models.user.CheckExecutorData
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.UpdateState
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsInteractor
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRepository
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRouter
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.entity.VacancyExecutorsSearchEntity
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.entity.VacancyExecutorsSearchState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.provider.VacancyExecutorsStringProvider
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.data.VacancyExecutorScreenItem
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureWhiteListV2
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState
import javax.inject.Inject

/**
 * Holds no screen state of its own apart from cacheExecutors, so a search must start at offset 0
 * before later pages are requested, or old results stay mixed in.
 */
internal class VacancyExecutorsInteractor @Inject constructor(
    private val repository: IVacancyExecutorsRepository,
    private val stringProvider: VacancyExecutorsStringProvider,
    private val storageManager: StorageManager,
    private val router: IVacancyExecutorsRouter,
    private val mapToView: MapToView,
    private val connectionManager: ConnectionManager,
    private val vacancyExecutorsConfiguration: IVacancyExecutorsConfiguration,
    private val featureToggleInteractor: IFeatureToggleInteractor
) : IVacancyExecutorsInteractor {

    /**
     * Collects results across pages until a search with offset 0 clears it. Because it is a set,
     * items that are equal as ProjectInvites are kept once, and the first insertion order is
     * preserved.
     */
    private val cacheExecutors = mutableSetOf<ProjectInvites>()

    override fun isWhiteListV2Feature(): Boolean {
        // Asked on every call rather than stored, so the branch taken by other methods follows the
        // toggle at the moment they run.
        return featureToggleInteractor.checkFeatureEnabled(FeatureWhiteListV2)
    }

    override fun getScreenItem(type: VacancyExecutorsType): VacancyExecutorScreenItem {
        return stringProvider.getItem(type, isWhiteListV2Feature())
    }

    /**
     * Default mode counts only executors whose status is Invited or Repeated, while Lazy counts
     * every lazy entry. For statuses Invited, Repeated, Default and Deleted, Default mode gives 2.
     */
    override fun getInviteCount(inviteState: ExecutorInviteState, vacancyId: Long): Int {
        return when (inviteState) {
            ExecutorInviteState.Default -> {
                vacancyExecutorsConfiguration.getExecutors(vacancyId)
                    .count { it.status == ExecutorState.Invited || it.status == ExecutorState.Repeated }
            }

            ExecutorInviteState.Lazy -> {
                vacancyExecutorsConfiguration.getExecutorsLazy(vacancyId).size
            }
        }
    }

    override fun goToCopyUserId(id: Int) {
        router.routCopyUserId(id.toString())
    }

    /**
     * Uses the same filter as getInviteCount, so the list handed back to the router matches the
     * count shown.
     */
    override fun goBackInvites(inviteState: ExecutorInviteState, vacancyId: Long) {
        val executors = when (inviteState) {
            ExecutorInviteState.Default -> {
                vacancyExecutorsConfiguration
                    .getExecutors(vacancyId)
                    .filter { it.status == ExecutorState.Invited || it.status == ExecutorState.Repeated }
            }

            ExecutorInviteState.Lazy -> {
                vacancyExecutorsConfiguration.getExecutorsLazy(vacancyId)
            }
        }
        router.routBackInvites(executors)
    }

    /**
     * Reduces a phone-like query to its ten digits before routing. "+71234567890" (12 chars) and
     * "71234567890" (11 chars) both become "1234567890", and a bare ten-digit query passes
     * unchanged. Any other query routes without a phone.
     */
    override fun goInvite(query: String, inviteState: ExecutorInviteState, executors: Executors) {
        val checkExecutor = CheckExecutor(executors.vacancySpecifications, executors.vacancyId, executors.projectId)
        val sheetItem = stringProvider.inviteSheetItem(isWhiteListV2Feature(), inviteState)
        // The "+7" case is checked first. A ten-digit query starting with 7 fails the 11-length
        // test and is caught by the third check with its 7 kept.
        if (query.startsWith("+7") && query.length == 12 && stringProvider.isDigitsOnly(query.substringAfter("+7"))) {
            val phone = query.substringAfter("+7")
            router.routInvite(phone, sheetItem, checkExecutor)
            return
        }
        if (query.startsWith("7") && query.length == 11 && stringProvider.isDigitsOnly(query.substringAfter("7"))) {
            val phone = query.substringAfter("7")
            router.routInvite(phone, sheetItem, checkExecutor)
            return
        }
        if (query.length == 10 && stringProvider.isDigitsOnly(query)) {
            router.routInvite(query, sheetItem, checkExecutor)
            return
        }
        router.routInvite(sheetItem, checkExecutor)
    }

    override suspend fun inviteExecutor(
        executors: Executors,
        inviteState: ExecutorInviteState,
        user: ExecutorItem
    ): InviteState {
        // Returns before any repository call, so no check or invite is attempted offline.
        if (!connectionManager.hasNetworkConnection()) return InviteState.InviteNetworkError

        val number = user.phone
        val id = user.id
        // Turns a ten-digit phone into the "+7" form, so "1234567890" is sent as "+71234567890". A
        // value already starting with "+7" is kept as is.
        val phone = if (number.startsWith("+7")) number else "+7$number"
        val vacancyId = executors.vacancyId
        // Without V2 the check uses phone and vacancy id. With V2 it sends the whole Executors
        // plus the user's id.
        val checkExecutor = if (!isWhiteListV2Feature()) {
            repository.checkExecutor(uuid, phone, vacancyId)
        } else {
            repository.checkExecutorBySpec(uuid, executors, phone, id)
        }
        return when (checkExecutor) {
            is CheckEntity.CheckExecutorError -> InviteState.InviteError(TIME_UNTIL_INVITE, checkExecutor.message)
            is CheckEntity.CheckExecutorSuccess -> getUser(checkExecutor.data, inviteState, user, phone, vacancyId)
        }
    }

    private suspend fun getUser(
        item: CheckExecutorData,
        inviteState: ExecutorInviteState,
        user: ExecutorItem,
        phone: String,
        id: Long
    ): InviteState {
        // Only TaskTaken, Unavailable and Blocked stop the invite. Every other check status goes
        // on to invite with the normalised phone.
        return when (item.status) {
            CheckExecutorType.TaskTaken -> InviteState.InviteError(TIME_UNTIL_INVITE, stringProvider.getErrorTaskTaken())
            // Shows the server's own message here, or an empty text when it is null.
            CheckExecutorType.Unavailable -> InviteState.InviteError(TIME_UNTIL_INVITE, item.message.orEmpty())
            CheckExecutorType.Blocked -> InviteState.InviteError(TIME_UNTIL_INVITE, stringProvider.getErrorBlocked())
            else -> invite(phone, inviteState, user, id)
        }
    }

    private suspend fun invite(
        formattedPhone: String,
        inviteState: ExecutorInviteState,
        user: ExecutorItem,
        id: Long
    ): InviteState {
        // Lazy mode makes no server call. It stores the user in the lazy list marked Deleted, and
        // id here is the vacancy id passed down from inviteExecutor.
        if (inviteState == ExecutorInviteState.Lazy) {
            vacancyExecutorsConfiguration.addExecutorsLazy(id, user.copy(status = ExecutorState.Deleted))
            return InviteState.InviteLazy(user)
        }
        // The server reply maps to one of three states. Success carries the "+7" phone, and only
        // the general error gets the TIME_UNTIL_INVITE delay.
        return when (val invite = repository.inviteExecutor(uuid, formattedPhone, id)) {
            is InviteEntity.InviteExecutorError -> InviteState.InviteError(TIME_UNTIL_INVITE, invite.message)
            is InviteEntity.InviteExecutorSuccess -> InviteState.InviteSuccess(formattedPhone)
            is InviteEntity.InviteExecutorExistError -> InviteState.InviteExistError(invite.message)
        }
    }

    /**
     * Adds to the lazy list directly, without the network check or executor check that
     * inviteExecutor performs.
     */
    override suspend fun inviteExecutorLazy(executors: Executors, user: ExecutorItem): InviteState {
        vacancyExecutorsConfiguration.addExecutorsLazy(executors.vacancyId, user.copy(status = ExecutorState.Deleted))
        return InviteState.InviteLazy(user)
    }

    override suspend fun deleteExecutor(
        query: String,
        user: ExecutorItem,
        vacancyId: Long
    ): VacancyExecutorsSearchState {
        // Finds the first lazy entry matching by id or phone and removes it by that entry's phone,
        // so a match found by id still removes by phone.
        vacancyExecutorsConfiguration
            .getExecutorsLazy(vacancyId)
            .firstOrNull { it.id == user.id || it.phone == user.phone }
            ?.let { removeUser ->
                vacancyExecutorsConfiguration.removeExecutorsLazy(vacancyId, removeUser.phone)
            }
        // Reads the list again after removal, so the result reflects the deletion.
        val executorsLazy = vacancyExecutorsConfiguration.getExecutorsLazy(vacancyId)
        if (executorsLazy.isEmpty()) return VacancyExecutorsSearchState.VacancyExecutorsEmpty

        // The match is case-sensitive on name, phone or the id's text. If nothing matches, this
        // still returns Completed with an empty list, and statuses are left as stored.
        val items = if (query.isNotEmpty()) {
            val items = executorsLazy.filter { it.name.contains(query) || it
                .phone
                .contains(query) || it.id.toString().contains(query) }
            items
        } else {
            executorsLazy.toList()
        }
        return VacancyExecutorsSearchState.VacancyExecutorsCompleted(items)
    }

    override suspend fun updateUser(
        vacancyId: Long,
        user: ExecutorItem,
        inviteState: ExecutorInviteState,
        startTimer: Boolean,
        action: (ExecutorItem, Boolean) -> Unit
    ): UpdateState {
        // With V2 in Lazy mode the new state is always Deleted. Otherwise statuses cycle: Default
        // to Invited, Invited to Repeated, Repeated back to Invited, and Deleted stays.
        val state = if (isWhiteListV2Feature() && inviteState == ExecutorInviteState.Lazy) {
            ExecutorState.Deleted
        } else {
            when (user.status) {
                ExecutorState.Default -> {
                    if (startTimer) {
                        // The timer gets a copy already marked Invited, and only the transitions
                        // into Invited start one, when startTimer is true.
                        vacancyExecutorsConfiguration.startUserTimer(vacancyId, user.copy(status = ExecutorState.Invited), action)
                    }
                    ExecutorState.Invited
                }

                ExecutorState.Invited -> ExecutorState.Repeated
                ExecutorState.Repeated -> {
                    if (startTimer) {
                        vacancyExecutorsConfiguration.startUserTimer(vacancyId, user.copy(status = ExecutorState.Invited), action)
                    }
                    ExecutorState.Invited
                }

                ExecutorState.Deleted -> ExecutorState.Deleted
            }
        }
        // Stores the new state under the user as passed in. The returned UpdateSuccess pairs that
        // unchanged user with the new state.
        vacancyExecutorsConfiguration.updateExecutor(vacancyId, user, state)
        return UpdateState.UpdateSuccess(user, state)
    }

    /**
     * Sets an explicit state and first drops the user from the lazy list, using the same
     * id-or-phone match as deleteExecutor.
     */
    override suspend fun updateUser(
        vacancyId: Long,
        user: ExecutorItem,
        state: ExecutorState
    ): UpdateState {
        //remove user from lazy list
        vacancyExecutorsConfiguration
            .getExecutorsLazy(vacancyId)
            .firstOrNull { it.id == user.id || it.phone == user.phone }
            ?.let { removeUser ->
                vacancyExecutorsConfiguration.removeExecutorsLazy(vacancyId, removeUser.phone)
            }
        vacancyExecutorsConfiguration.updateExecutor(vacancyId, user, state)
        return UpdateState.UpdateSuccess(user, state)
    }

    override suspend fun updateUsers(
        vacancyId: Long,
        users: List<ExecutorItem>,
        action: (ExecutorItem, Boolean) -> Unit
    ) {
        // Hands every user with the same callback to the configuration's timer update, one by one
        // in list order.
        users.forEach { user ->
            vacancyExecutorsConfiguration.updateUserTimer(vacancyId, user, action)
        }
    }

    override suspend fun findExecutors(
        executors: Executors,
        inviteState: ExecutorInviteState,
        type: VacancyExecutorsType,
        query: String,
        offset: Int
    ): VacancyExecutorsSearchState {
        // The All type always searches the server, even in Lazy mode.
        if (type == VacancyExecutorsType.All) {
            return findExecutorsDefault(executors, inviteState, type, query, offset)
        }

        return when (inviteState) {
            ExecutorInviteState.Default -> {
                return findExecutorsDefault(executors, inviteState, type, query, offset)
            }

            // Other types in Lazy mode search only the local lazy list. Matches are all returned
            // marked Deleted, and an empty filter result gives VacancyExecutorsEmpty.
            ExecutorInviteState.Lazy -> {
                executors
                    .vacancyId
                    .let { vacancyExecutorsConfiguration.getExecutorsLazy(it) }
                    .let { executorsLazy ->
                        if (executorsLazy.isEmpty()) return VacancyExecutorsSearchState.VacancyExecutorsEmpty
                        val items = if (query.isNotEmpty()) {
                            executorsLazy.filter { it.name.contains(query) || it
                                .phone
                                .contains(query) || it.id.toString().contains(query) }
                        } else {
                            executorsLazy.toList()
                        }
                        if (items.isEmpty()) {
                            return VacancyExecutorsSearchState.VacancyExecutorsEmpty
                        }
                        return VacancyExecutorsSearchState.VacancyExecutorsCompleted(
                            items.map { user ->
                                user.copy(status = ExecutorState.Deleted)
                            }
                        )
                    }
            }
        }
    }

    private suspend fun findExecutorsDefault(
        executors: Executors,
        inviteState: ExecutorInviteState,
        type: VacancyExecutorsType,
        query: String,
        offset: Int
    ): VacancyExecutorsSearchState {
        // Offset 0 starts a new search, so earlier pages are dropped. Any other offset appends to
        // what is already cached.
        if (offset == 0) {
            cacheExecutors.clear()
        }

        val userId = uuid
        val projectId = executors.projectId.toInt()
        val vacancyId = executors.vacancyId

        // Success and Completed replies both go through getExecutors and differ only in which
        // search state is returned. An error reply leaves the cache as it was.
        return when (
            val response = if (isWhiteListV2Feature()) {
                repository.findExecutorsBySpec(userId, executors, type, query, offset, DEFAULT_COUNT)
            } else {
                repository.findExecutors(userId, type, projectId, vacancyId, query, offset, DEFAULT_COUNT)
            }
        ) {
            is VacancyExecutorsSearchEntity.VacancyExecutorsSuccess -> getExecutors(
                inviteState,
                type,
                response.list,
                response,
                projectId,
                vacancyId
            )

            is VacancyExecutorsSearchEntity.VacancyExecutorsError -> VacancyExecutorsSearchState.VacancyExecutorsError(response.message)
            is VacancyExecutorsSearchEntity.VacancyExecutorsCompleted -> getExecutors(
                inviteState,
                type,
                response.list,
                response,
                projectId,
                vacancyId
            )
        }
    }

    /**
     * Returns all cached pages, not just the new one. Offset 0 with 20 items, then offset 20 with
     * 5, yields 25 mapped items. An empty cache after adding gives VacancyExecutorsEmpty.
     */
    private fun getExecutors(
        inviteState: ExecutorInviteState,
        type: VacancyExecutorsType,
        list: List<ProjectInvites>,
        state: VacancyExecutorsSearchEntity,
        projectId: Int,
        vacancyId: Long,
    ): VacancyExecutorsSearchState {
        // The new page is merged before mapping, so an empty page still returns the earlier pages.
        cacheExecutors.addAll(list)
        return if (cacheExecutors.isNotEmpty()) {
            val executors = cacheExecutors.toList().mapExecutors(inviteState, type, projectId, vacancyId)
            if (state is VacancyExecutorsSearchEntity.VacancyExecutorsCompleted) {
                VacancyExecutorsSearchState.VacancyExecutorsCompleted(executors)
            } else {
                VacancyExecutorsSearchState.VacancyExecutorsSuccess(executors)
            }
        } else {
            VacancyExecutorsSearchState.VacancyExecutorsEmpty
        }
    }

    /**
     * Three steps run in order. Items are mapped to view items, V2 or not, with the toggle read
     * per item. They are pushed to the configuration for this vacancy and type. Then each item's
     * status is overlaid by phone.
     */
    private fun List<ProjectInvites>.mapExecutors(
        inviteState: ExecutorInviteState,
        type: VacancyExecutorsType,
        projectId: Int,
        vacancyId: Long,
    ): List<ExecutorItem> {
        return this
            .map {
                if (isWhiteListV2Feature()) {
                    mapToView.mapExecutorInvitedV2(it, projectId, vacancyId)
                } else {
                    mapToView.mapExecutorInvited(it, projectId, vacancyId)
                }
            }.let {
                // Runs before the overlay below, so getExecutors there already sees the items just
                // stored.
                vacancyExecutorsConfiguration.updateExecutors(vacancyId, type, it)
                it
            }.map { item ->
                if (inviteState == ExecutorInviteState.Lazy) {
                    vacancyExecutorsConfiguration
                        .getExecutorsLazy(vacancyId)
                        .find { it.phone == item.phone }
                        ?.let { item.copy(status = ExecutorState.Deleted) }
                        ?: item
                } else {
                    vacancyExecutorsConfiguration.getExecutors(vacancyId).find {
                        it.phone == item.phone
                    }?.let {
                        item.copy(status = it.status)
                    } ?: item
                }
            }
    }

    /**
     * Read from storage on every access and sent as the user id on each repository call.
     */
    private val uuid get() = storageManager.getToken()

    companion object {
        // Attached to every InviteError, which covers failed checks, refused statuses and failed
        // invites.
        private const val TIME_UNTIL_INVITE = 60
        // Page size for each search request. Callers advance offset by the number of items
        // received.
        private const val DEFAULT_COUNT = 20
    }
}
