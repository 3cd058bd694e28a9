/*
 * Fetches positions for a uuid through the requests controller and turns the network result into a
 * domain result. Both the call and the mapping run inside withContext on the injected coroutine
 * context, so the work runs there whatever context the caller is in. An error response becomes
 * PositionsError carrying its message. A list response becomes PositionsSuccess, whose items are
 * each converted by MapNetworkEntity.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.data

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRepository
import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity.PositionsEntity
import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity.PositionsError
import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity.PositionsSuccess
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController
import com.seldevex.dap.mobile.network.controller.requests.entity.PositionsNetworkEntity
import com.seldevex.dap.mobile.network.controller.requests.entity.PositionsNetworkError
import com.seldevex.dap.mobile.network.controller.requests.entity.PositionsNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class PositionsRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IRequestsController,
    private val mapNetworkEntity: MapNetworkEntity,
) : IPositionsRepository {

    /**
     * The uuid is passed unchanged to the controller.
     */
    override suspend fun getPositions(uuid: String) =
        this.positionsRequest { controller.getPositions(uuid) }

    private suspend fun positionsRequest(
        networkCall: suspend () -> PositionsNetworkEntity,
    ): PositionsEntity {
        return withContext(coroutinesContext) {
            when (val entity = networkCall()) {
                is PositionsNetworkError -> PositionsError(entity.message)
                is PositionsNetworkList -> PositionsSuccess(mapItems(entity.items))
            }
        }
    }

    /**
     * Maps one to one and keeps the order; an empty list yields an empty list.
     */
    fun mapItems(items: List<NetworkPosition>): List<Position> = items.map {
        mapNetworkEntity.mapNetworkPosition(it)
    }
}
