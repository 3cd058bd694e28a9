/*
 * TasksViewModelState subtype that pairs a SheetItem with a SheetState. When no state is passed,
 * the state falls back to DefaultFullImageMiddle.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

data class TasksSheet(
    val item: SheetItem,
    val type: SheetState = SheetState.DefaultFullImageMiddle
) : TasksViewModelState()
