/*
 * Implements the invite-executor repository by calling the vacancy controller and turning its
 * network responses into domain entities. Every method wraps its controller call in withContext
 * with the injected coroutine context, so the call runs there whatever context the caller is in.
 * The success payloads of both check calls go through the same mapInviteExecutor mapping.
 * checkExecutorBySpec first converts its argument with mapToNetworkCheckExecutor. Failures only
 * carry the response message into error entities, and nothing here catches exceptions.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.data

import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.IInviteExecutorRepository
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteEntity
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.CheckExecutorNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SimpleVacancyNetworkSuccess
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class InviteExecutorRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val controller: IVacancyController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IInviteExecutorRepository {
    override suspend fun checkExecutor(uuid: String, phone: String, id: Long): CheckEntity =
        withContext(coroutineContext) {
            // The when must cover every response type, because it has no else branch. The two
            // error and success branches are the whole mapping.
            when (val response = controller.checkExecutor(uuid, phone, id)) {
                is CheckExecutorNetworkError -> CheckEntity.CheckExecutorError(response.message)
                is CheckExecutorNetworkSuccess -> CheckEntity.CheckExecutorSuccess(
                    mapNetworkEntity.mapInviteExecutor(response.data)
                )
            }
        }

    override suspend fun inviteExecutor(
        uuid: String,
        phone: String,
        id: Long
    ): InviteEntity = withContext(coroutineContext) {
        when (val response = controller.addExecutor(uuid, phone, id)) {
            is SimpleVacancyNetworkError -> {
                // Only HttpError.Conflict becomes InviteExecutorExistError. Any other error type
                // becomes InviteExecutorError, and both keep the response message.
                if (response.type == HttpError.Conflict) {
                    InviteEntity.InviteExecutorExistError(response.message)
                } else {
                    InviteEntity.InviteExecutorError(response.message)
                }
            }

            // SimpleVacancyNetworkSuccess is matched by equality rather than by type, and
            // InviteExecutorSuccess takes no data. So a successful invite returns nothing but the
            // fact that it succeeded.
            SimpleVacancyNetworkSuccess -> InviteEntity.InviteExecutorSuccess
        }
    }

    override suspend fun checkExecutorBySpec(
        uuid: String,
        executors: CheckExecutor
    ): CheckEntity = withContext(coroutineContext) {
        // The domain CheckExecutor is turned into a network body before the call. The response is
        // then mapped exactly as in checkExecutor, so both methods yield the same CheckEntity
        // shapes.
        val body = mapToNetworkEntity.mapToNetworkCheckExecutor(executors)
        when (val response = controller.checkExecutorBySpec(uuid, body)) {
            is CheckExecutorNetworkError -> CheckEntity.CheckExecutorError(response.message)
            is CheckExecutorNetworkSuccess -> CheckEntity.CheckExecutorSuccess(
                mapNetworkEntity.mapInviteExecutor(response.data)
            )
        }
    }
}
