/*
 * Ends work on the given task id and maps each TaskStartWorkState to UI updates: success reloads
 * and reopens the current task as Completed, while each failure hides the loader and shows a
 * message or sheet.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus

internal class TasksViewModelConfirmTaskEndAction(
	private val model: TasksViewModel,
	private val taskId: Int,
	private val resultIntent: ActivityResultLauncher<Intent>
) : suspend () -> Unit {
	override suspend fun invoke() {
		when(val state = model.interactor.endWork(taskId)) {
			is TaskStartWorkState.WorkStartSuccess -> {
				// Set before goToTask, so navigation receives Completed rather than the earlier
				// status.
				model.currentStatus = TaskStatus.Completed

				model.reloadData()
				model.state.value = TasksHideLoader

				// Without a current item, success only reloads the data and hides the loader.
				model.currentItem?.let {
					model.goToTask(it, model.currentStatus, resultIntent)
				}
			}
			is TaskStartWorkState.WorkStartError -> {
				model.state.value = TasksHideLoader
				model.state.value = TasksShowSnackbar(state.message)
			}
			is TaskStartWorkState.WorkStartAnswerError -> {
				// Reloads the list with the unchanged status before the error is shown.
				model.loadData(model.currentStatus)

				model.state.value = TasksHideLoader
				model.state.value = TasksShowErrorTaskStart(state.message)
			}
			// This case only hides the loader and shows no message.
			TaskStartWorkState.WorkStartLoadError -> model.state.value = TasksHideLoader
			is TaskStartWorkState.WorkStartAnswerGeoError ->  {
				model.state.value = TasksHideLoader
				model.state.value = TasksSheet(state.item)
			}
		}
	}
}
