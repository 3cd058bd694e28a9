/*
 * Data-free task-card state, a single shared instance with no fields to compare.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data object ShowTasksButton : TasksCardViewModelState()
