/*
 * Navigates to the task screen through the navigation interactor, passing the status and the
 * result launcher.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

internal class TasksViewModelGoToAdditionalActionTaskOpenAction(
	private val model: TasksViewModel,
	private val item: TasksItem,
	private val status: TaskStatus,
	private val result: ActivityResultLauncher<Intent>,
) : suspend () -> Unit {
	override suspend fun invoke() {
		// Uses item.taskId even when the connection check ran on the vacancy id.
		model.interactorNavigation.goToTask(item.taskId, status, result)
	}
}
