/*
 * Stateless signal that a reload began and a loader should show.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel

data object ShowLoader : CompletedWorkViewModelState()
