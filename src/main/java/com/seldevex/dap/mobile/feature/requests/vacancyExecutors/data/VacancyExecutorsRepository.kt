/*
 * Wraps the vacancy network controller for finding, inviting and checking executors, turning each
 * network result into a domain result type. Every public method switches to the injected coroutine
 * context before calling the controller. The two search methods differ only in how the request is
 * built; both pass the call as a lambda to a shared helper that maps items and picks success,
 * completed or error. The two check methods likewise share one helper, while inviting maps its
 * result inline.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.data

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteEntity
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRepository
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.entity.VacancyExecutorsSearchEntity
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.InvitedExecutorsNetworkEntity
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkSuccess
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * The injected context is the one that every public method and both private helpers switch to, so
 * network calls and mapping run there whatever dispatcher the caller is on.
 */
class VacancyExecutorsRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    internal val mapNetworkEntity: MapNetworkEntity,
    internal val controller: IVacancyController,
    private val mapToNetworkEntity: MapToNetworkEntity,
) : IVacancyExecutorsRepository {

    override suspend fun findExecutors(
        uuid: String,
        type: VacancyExecutorsType,
        projectId: Int,
        vacancyId: Long,
        query: String,
        page: Int,
        size: Int,
    ): VacancyExecutorsSearchEntity = withContext(coroutinesContext) {
        // Size goes to the helper as well as the request, because the helper compares the returned
        // item count against it.
        executorsRequest(size) {
            controller.getInvitedExecutors(uuid,type.value,projectId,vacancyId,query,page,size)
        }
    }

    override suspend fun findExecutorsBySpec(
        uuid: String,
        executors: Executors,
        type: VacancyExecutorsType,
        query: String,
        page: Int,
        size: Int
    ): VacancyExecutorsSearchEntity = withContext(coroutinesContext) {
        // Executors, type, query, page and size are folded into one network object, but size is
        // still passed to the helper for the full-page check.
        val networkExecutors = mapToNetworkEntity.mapToNetworkExecutors(
            executors, type, query, page, size
        )

        executorsRequest(size) {
            controller.getInvitedExecutorsBySpec(uuid, networkExecutors)
        }
    }

    /**
     * The call is taken as a suspending lambda, so it runs only here, inside the coroutine context
     * this helper switches to.
     */
    private suspend fun executorsRequest(
        size: Int,
        networkCall: suspend () -> InvitedExecutorsNetworkEntity
    ): VacancyExecutorsSearchEntity = withContext(coroutinesContext) {
        when (val entity = networkCall()) {
            is InvitedExecutorsNetworkEntity.InvitedExecutorsNetworkError -> {
                // No executors are returned on error; only the network message is passed through.
                VacancyExecutorsSearchEntity.VacancyExecutorsError(entity.message)
            }
            is InvitedExecutorsNetworkEntity.InvitedExecutorsNetworkSuccess -> {
                // Each network item is mapped on its own, keeping the page order.
                val executors = entity.data.content.map {
                    mapNetworkEntity.mapProjectInvites(it)
                }

                // A full page means more results may follow
                if (entity.data.content.size == size) {
                    // With size 20, a page of 20 items gives Success and a page of 7 gives
                    // Completed; an empty page gives Completed with an empty list unless size is
                    // 0.
                    VacancyExecutorsSearchEntity.VacancyExecutorsSuccess(executors)
                } else {
                    VacancyExecutorsSearchEntity.VacancyExecutorsCompleted(executors)
                }
            }
        }
    }

    /**
     * Inviting does not go through a shared helper and maps the controller result directly.
     */
    override suspend fun inviteExecutor(uuid: String, phone: String, id: Long): InviteEntity =
        withContext(coroutinesContext) {
            when (val entity = controller.addExecutor(uuid, phone, id)) {
                is SimpleVacancyNetworkError -> {
                    // A Conflict status becomes its own error so callers can tell an
                    // already-present executor apart from every other failure type.
                    if (entity.type == HttpError.Conflict) InviteEntity.InviteExecutorExistError(
                        entity.message
                    )
                    else InviteEntity.InviteExecutorError(entity.message)
                }
                // Success is matched as a single object and carries no payload.
                SimpleVacancyNetworkSuccess -> {
                    InviteEntity.InviteExecutorSuccess
                }
            }
        }

    override suspend fun checkExecutor(uuid: String, phone: String, id: Long): CheckEntity =
        withContext(coroutinesContext) {
            executorCheckRequest() {
                controller.checkExecutor(uuid, phone, id)
            }
        }

    /**
     * Unlike checkExecutor, the executors, phone and id are first packed into one network request
     * object.
     */
    override suspend fun checkExecutorBySpec(
        uuid: String,
        executors: Executors,
        phone: String,
        id: Int
    ): CheckEntity = withContext(coroutinesContext) {

        val executor = mapToNetworkEntity.mapToNetworkCheckExecutor(
            executors, phone, id
        )

        executorCheckRequest {
            controller.checkExecutorBySpec(uuid, executor)
        }
    }

    /**
     * Shared by both check methods; only a success result carries data, which is mapped into the
     * invite model.
     */
    private suspend fun executorCheckRequest(
        networkCall: suspend () -> CheckExecutorNetworkEntity
    ): CheckEntity = withContext(coroutinesContext) {
        when (val entity = networkCall()) {
            is CheckExecutorNetworkError -> {
                CheckEntity.CheckExecutorError(entity.message)
            }
            is CheckExecutorNetworkSuccess -> {
                val data = mapNetworkEntity.mapInviteExecutor(entity.data)
                CheckEntity.CheckExecutorSuccess(data)
            }
        }
    }
}
