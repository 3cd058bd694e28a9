/*
 * Successful positions result holding the loaded Position items.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position

data class PositionsSuccess(val items: List<Position>) : PositionsEntity()
