/*
 * Handles a tap on a task in the list according to its status. With the arbitration feature on,
 * cancelled compensation tasks and completed tasks load work details that are shown in a sheet.
 * All other cases leave early, through navigation or a payment-info check.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskActivityState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem

private suspend fun TasksViewModel.openTask(
    status: TaskStatus,
    taskId: Int,
    task: TasksItem,
    taskActivityContact: ActivityResultLauncher<Intent>
) {
    val data: TasksSheetItem? = when (status) {
        TaskStatus.Cancelled -> {
            if (interactor.isArbitrationFeature()
                && task.activityState == TaskActivityState.Compensation
            ) {
                interactor.getCancelledWork(taskId)
            } else {
                goToTask(task, status, taskActivityContact)
                return
            }
        }

        TaskStatus.Completed -> {
            if (interactor.isArbitrationFeature()) {
                interactor.getCompletedWork(taskId)
            } else {
                // Without arbitration, completed tasks go through checkTaskPaymentInfo instead of
                // opening directly.
                checkTaskPaymentInfo(task, status, taskActivityContact)
                return
            }
        }

        else -> {
            goToTask(task, status, taskActivityContact)
            return
        }
    }

    // A null lookup result sets no state, so no sheet appears.
    if (data != null) {
        state.value = TasksCompletedSheet(data)
    }
}
