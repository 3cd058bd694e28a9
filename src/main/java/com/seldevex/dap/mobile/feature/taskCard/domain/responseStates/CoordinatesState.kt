/*
 * Sealed base that lets callers branch exhaustively over coordinate results.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class CoordinatesState
