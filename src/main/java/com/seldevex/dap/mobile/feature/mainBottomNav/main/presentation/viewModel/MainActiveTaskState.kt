/*
 * A MainViewModelState variant carrying one TaskSheetItem; two states are equal when their tasks
 * are equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem

data class MainActiveTaskState(
    val task: TaskSheetItem,
) : MainViewModelState()
