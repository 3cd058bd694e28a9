/*
 * Opens a task's screen after a connection check, choosing the QR check or the plain check by the
 * same rule as the main action. Both paths end in interactorNavigation.goToTask with the task id.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

internal suspend fun TasksViewModel.goToTask(
    task: TasksItem,
    status: TaskStatus,
    taskActivityContact: ActivityResultLauncher<Intent>
) {
    // A zero vacancy id means none is set; the task id is used instead
    val vacancyId = task.vacancyId.takeIf { it != 0L }?.toInt() ?: task.taskId
    // Example: vacancyId 0L with taskId 42 checks id 42; vacancyId 7L checks id 7.
    if (checkIsStartStopQrFlow(task)) {
        checkConnectionForQrTask(task) {
            goToTaskQrConnected(task, status, taskActivityContact)
        }
    } else {
        checkConnectionForTask(vacancyId) {
            goToTaskConnected(task, status, taskActivityContact)
        }
    }
}
