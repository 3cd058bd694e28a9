/*
 * Positions screen state carrying an error message.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel

data class ShowError(val message: String) : PositionsViewModelState()
