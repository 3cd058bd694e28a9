/*
 * Data-source contract that loads the positions result for a given uuid, suspending meanwhile.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList

import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity.PositionsEntity

interface IPositionsRepository {
    suspend fun getPositions(uuid: String): PositionsEntity
}
