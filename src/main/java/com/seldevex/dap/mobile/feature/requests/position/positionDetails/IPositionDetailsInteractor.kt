/*
 * Contract for acting on a chosen Position; one method, no return value.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position

interface IPositionDetailsInteractor {
    fun selectPosition(position: Position)
}
