/*
 * TasksViewModelState subtype that wraps a single SheetItem and is compared by that item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class TasksShowOfflineSheet(
    val item: SheetItem
) : TasksViewModelState()
