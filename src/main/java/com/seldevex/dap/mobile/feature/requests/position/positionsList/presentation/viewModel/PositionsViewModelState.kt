/*
 * Closed set of states the positions view model publishes to its view.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel

sealed class PositionsViewModelState
