/*
 * Stateless signal telling the view to show its loading indicator.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel

data object ShowLoader : PositionsViewModelState()
