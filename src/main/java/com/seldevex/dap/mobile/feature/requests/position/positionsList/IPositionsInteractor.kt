/*
 * Contract for the positions list logic: loading positions, navigating to a position or back, and
 * filtering a supplied list by a search query.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity.PositionsEntity

interface IPositionsInteractor {
    suspend fun getPositions(): PositionsEntity
    fun goToPosition(position: Position)
    fun goBack()
    fun goBack(position: Position)
    fun getSearchPosition(query: String, positions: List<Position>): List<Position>
}
