/*
 * Single state object telling the positions screen to hide its loader.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel

data object HideLoader : PositionsViewModelState()
