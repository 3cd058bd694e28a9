/*
 * Callback run once the plain connection check passes; it opens the task screen by task id and
 * passes the status and result launcher on.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

internal suspend fun TasksViewModel.goToTaskConnected(
    task: TasksItem,
    status: TaskStatus,
    taskActivityContact: ActivityResultLauncher<Intent>
) {
    interactorNavigation.goToTask(task.taskId, status, taskActivityContact)
}
