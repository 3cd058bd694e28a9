/*
 * TasksViewModelState subtype that wraps one StartStopTaskQrSheetItem and is compared structurally
 * by that item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem

data class TasksShowStartStopQrSheet(
    val item: StartStopTaskQrSheetItem
) : TasksViewModelState()
