/*
 * Sealed base, so overbooking results can be matched exhaustively.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class OverbookingState
