package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState

/**
 * Whether the tasks tab is shown to a signed-in executor or to a guest.
 */
data class TasksState(val state: ScreenState) : TasksViewModelState()
