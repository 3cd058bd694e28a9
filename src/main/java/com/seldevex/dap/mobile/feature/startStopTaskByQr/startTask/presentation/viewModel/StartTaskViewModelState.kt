/*
 * Lists every state the start/stop task screen can receive from StartTaskViewModel. The data
 * objects carry no data: ShowLoading and HideLoading bracket the loading of task info, and
 * EmptyState follows error and start/stop success events as a neutral value. The data classes
 * carry an error message that may be null, a success sheet, the loaded WorkItem, or the screen
 * setup item.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.data.StartStopTaskViewModelItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class StartTaskViewModelState {
    data object ShowLoading : StartTaskViewModelState()
    data object HideLoading : StartTaskViewModelState()
    data object EmptyState : StartTaskViewModelState()
    data class TaskInfoError(val message: String?) : StartTaskViewModelState()
    data class StartTaskError(val message: String?) : StartTaskViewModelState()
    data class StartTaskSuccess(val sheetItem: SheetItem) : StartTaskViewModelState()
    data class StopTaskSuccess(val sheetItem: SheetItem) : StartTaskViewModelState()
    data class TaskInfoSuccess(val item: WorkItem) : StartTaskViewModelState()
    data class SetupScreenData(val screenItem: StartStopTaskViewModelItem) : StartTaskViewModelState()
}
