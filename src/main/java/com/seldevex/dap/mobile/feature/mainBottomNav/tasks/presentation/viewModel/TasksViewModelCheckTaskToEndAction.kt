/*
 * Asks the interactor whether the current task may be ended and, on TaskStart, ends work through
 * the model with the result launcher; a no-location result hides the loader and opens a sheet for
 * the returned item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState

internal class TasksViewModelCheckTaskToEndAction(
	private val model: TasksViewModel,
	private val resultIntent: ActivityResultLauncher<Intent>
) : suspend () -> Unit {
	override suspend fun invoke() {
		// With no current item, the check is told the task is not a processing category.
		when (val state = model.interactor.checkTask(model.currentItem?.isProcessingCategory() ?: false)) {
			TaskStartState.TaskStart -> model.endWork(resultIntent)
			is TaskStartState.TaskStartNoLocation -> {
				model.state.value = TasksHideLoader
				model.state.value = TasksSheet(state.item)
			}
		}
	}
}
