/*
 * TasksViewModelState subtype that wraps one TasksSheetItem and is compared by that item's
 * structure.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem

data class TasksCompletedSheet(
    val item: TasksSheetItem
) : TasksViewModelState()
