/*
 * Singleton CoordinatesState with no fields, unlike CoordinatesSuccessState, which holds a
 * Coordinates value.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object CoordinatesEmptyState : CoordinatesState()
