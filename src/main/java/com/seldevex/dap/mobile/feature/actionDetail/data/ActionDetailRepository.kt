/*
 * Fetches one action through the network controller on an injected coroutine context and converts
 * the controller's result into the feature's LoadActionEntity. On success the network item is
 * mapped to a domain item by MapNetworkEntity. On error only the message is kept.
 */
package com.seldevex.dap.mobile.feature.actionDetail.data

import javax.inject.Inject

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailRepository
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.LoadActionEntity
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.LoadActionError
import com.seldevex.dap.mobile.feature.actionDetail.domain.entity.LoadActionSuccess
import com.seldevex.dap.mobile.network.controller.actions.IActionsController
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionNetworkError
import com.seldevex.dap.mobile.network.controller.actions.entity.ActionNetworkSuccess
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ActionDetailRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IActionsController,
    private val mapNetworkEntity: MapNetworkEntity
): IActionDetailRepository {
    override suspend fun loadAction(actionId: String, uuid: String): LoadActionEntity {
        // The request and the mapping both run on the injected context, so callers may invoke this
        // from any dispatcher and simply suspend until the result is ready.
        return withContext(coroutinesContext){
            // The controller takes uuid first and actionId second, the reverse of this method's
            // parameters. Because the when is used as a value, the compiler requires these two
            // branches to cover every response type.
            when(val responce = controller.getAction(uuid, actionId)){
                is ActionNetworkError -> {
                    LoadActionError(responce.message)
                }
                is ActionNetworkSuccess -> {
                    LoadActionSuccess(
                        mapNetworkEntity.mapNetworkActionItem(responce.item)
                    )
                }
            }
        }
    }
}
