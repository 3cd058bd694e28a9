/*
 * Shows or hides the loader above the list on first-page loads.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

data class LoadingTop(val show: Boolean) : ActionsViewModelState()
