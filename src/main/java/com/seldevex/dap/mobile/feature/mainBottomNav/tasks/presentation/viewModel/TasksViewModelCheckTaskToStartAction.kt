/*
 * Runs the same check as the end action but starts work on TaskStart; a no-location result hides
 * the loader, then shows the returned item's sheet.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState

internal class TasksViewModelCheckTaskToStartAction(
	private val model: TasksViewModel,
) : suspend () -> Unit {
	override suspend fun invoke() {
		// A null current item passes false.
		when (val state = model.interactor.checkTask(model.currentItem?.isProcessingCategory() ?: false)) {
			TaskStartState.TaskStart -> model.startWork()
			is TaskStartState.TaskStartNoLocation -> {
				model.state.value = TasksHideLoader
				model.state.value = TasksSheet(state.item)
			}
		}
	}
}
