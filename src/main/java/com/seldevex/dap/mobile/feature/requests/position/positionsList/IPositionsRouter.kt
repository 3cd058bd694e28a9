/*
 * Navigation contract: open a position, or go back either plainly or carrying a position.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position

interface IPositionsRouter {
    fun routPosition(position: Position)
    fun routBack()
    fun routBack(position: Position)
}
