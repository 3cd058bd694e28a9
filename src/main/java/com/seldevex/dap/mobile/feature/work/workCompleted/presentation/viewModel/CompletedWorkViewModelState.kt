/*
 * Sealed root of every state the completed-work view model publishes.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel

sealed class CompletedWorkViewModelState
