/*
 * Sealed base type for the result that getPositions returns.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.entity

sealed class PositionsEntity
