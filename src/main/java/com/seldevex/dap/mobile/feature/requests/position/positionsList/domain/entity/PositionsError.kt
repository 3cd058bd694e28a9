/*
 * Error result among the positions entities, holding its message.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity

data class PositionsError(val message: String) : PositionsEntity()
