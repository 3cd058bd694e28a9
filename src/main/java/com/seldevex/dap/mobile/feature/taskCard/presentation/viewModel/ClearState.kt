/*
 * Singleton TasksCardViewModelState case carrying no data; as a data object it prints as its own
 * name.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data object ClearState : TasksCardViewModelState()
