/*
 * Asks the screen for shimmers before a first load that is not a reload.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

data object ShowShimmers : ActionsViewModelState()
