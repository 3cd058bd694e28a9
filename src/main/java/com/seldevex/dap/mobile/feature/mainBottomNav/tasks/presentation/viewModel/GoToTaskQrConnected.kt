/*
 * Callback run once the QR flow's connection check passes; it opens the task screen the same way
 * as the plain path, by task id.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

internal suspend fun TasksViewModel.goToTaskQrConnected(
    task: TasksItem,
    status: TaskStatus,
    taskActivityContact: ActivityResultLauncher<Intent>
) {
    interactorNavigation.goToTask(task.taskId, status, taskActivityContact)
}
