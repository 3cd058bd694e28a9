/*
 * Sealed base for the states the details fragment renders from its view model.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.viewModel

sealed class PositionDetailsViewModelState
