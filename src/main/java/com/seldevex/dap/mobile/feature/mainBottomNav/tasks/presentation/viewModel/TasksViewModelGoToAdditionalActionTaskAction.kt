/*
 * Picks an id for the item and runs a connection check on it, handing over an open action that
 * navigates to the task once the check allows.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

import kotlinx.coroutines.CoroutineScope

internal class TasksViewModelGoToAdditionalActionTaskAction(
	private val item: TasksItem,
	private val model: TasksViewModel,
	private val status: TaskStatus,
	private val result: ActivityResultLauncher<Intent>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// A non-zero vacancyId, narrowed to Int, wins over taskId: vacancyId 42 gives 42,
		// vacancyId 0 gives item.taskId.
		val taskId = item.vacancyId.takeIf { it != 0L }?.toInt() ?: item.taskId
		model.checkConnectionForTask(
			taskId,
			TasksViewModelGoToAdditionalActionTaskOpenAction(model, item, status, result),
		)
	}
}
