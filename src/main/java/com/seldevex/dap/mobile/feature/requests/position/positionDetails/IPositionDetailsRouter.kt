/*
 * Contract for leaving the screen while returning a chosen Position.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position

interface IPositionDetailsRouter {
    fun routBack(position: Position)
}
