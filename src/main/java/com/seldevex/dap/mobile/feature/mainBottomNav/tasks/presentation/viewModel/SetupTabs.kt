/*
 * TasksViewModelState subtype that carries a list of TaskTabItem entries and one TaskStatus. Its
 * generated equality compares both fields.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem

data class SetupTabs(
    val tabs: List<TaskTabItem>,
    val status: TaskStatus
) : TasksViewModelState()
