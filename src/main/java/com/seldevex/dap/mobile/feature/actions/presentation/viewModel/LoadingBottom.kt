/*
 * Shows or hides the loader under the list while paging.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

data class LoadingBottom(val show: Boolean) : ActionsViewModelState()
