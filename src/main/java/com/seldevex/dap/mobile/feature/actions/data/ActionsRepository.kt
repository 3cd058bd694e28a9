/*
 * Loads a page of actions from the network controller on the injected coroutine context and turns
 * the reply into a domain outcome. A network error becomes an error entity carrying its message.
 * On success, each DTO is mapped to an action item, and the page is marked partial or complete by
 * comparing its size with take.
 */
package com.seldevex.dap.mobile.feature.actions.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.actions.IActionsRepository
import com.seldevex.dap.mobile.feature.actions.domain.entity.LoadActionsEntity
import com.seldevex.dap.mobile.feature.actions.domain.entity.LoadActionsError
import com.seldevex.dap.mobile.feature.actions.domain.entity.LoadActionsSuccess
import com.seldevex.dap.mobile.feature.actions.domain.entity.LoadActionsSuccessComplete
import com.seldevex.dap.mobile.network.controller.actions.IActionsController
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionsNetworkError
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionsNetworkSuccess
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ActionsRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IActionsController,
    private val mapNetworkEntity: MapNetworkEntity,
) : IActionsRepository {

    override suspend fun loadActions(
        uuid: String,
        type: ActionType,
        offset: Int,
        take: Int
    ): LoadActionsEntity {
        // Switching to the injected context runs the network call and the mapping there rather
        // than on the caller's context; the value of the when below is what gets returned.
        return withContext(coroutinesContext) {
            val entityRemote = controller.getActions(
                uuid = uuid,
                type = type,
                offset = offset,
                take = take
            )
            when (entityRemote) {
                is ActionsNetworkError -> {
                    LoadActionsError(entityRemote.message)
                }

                is ActionsNetworkSuccess -> {
                    val items = entityRemote.items.map { dto ->
                        mapNetworkEntity.mapNetworkActionItem(dto)
                    }
                    // A full page means more items may follow
                    if (entityRemote.items.size == take) {
                        LoadActionsSuccess(items)
                    } else {
                        // For example, with take 20 a reply of 20 items gives LoadActionsSuccess,
                        // while a reply of 7 or 0 items gives LoadActionsSuccessComplete.
                        LoadActionsSuccessComplete(items)
                    }
                }
            }
        }
    }
}
