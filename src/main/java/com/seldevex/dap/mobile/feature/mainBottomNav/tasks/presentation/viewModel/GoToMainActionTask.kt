/*
 * Runs a task's main action, chosen by its activity state: open the map, open support, start or
 * advance the task, or agree time. Start and progress states pick the QR or plain flow with
 * checkIsStartStopQrFlow, then pass the follow-up handler as a callback to the matching connection
 * check.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskActivityState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem

import timber.log.Timber

private suspend fun TasksViewModel.goToMainActionTask(
    item: TasksItem,
    hostController: NavHostController
) {
    when (item.activityState) {
        // These four states all open the map at the task's coordinates and address.
        TaskActivityState.Empty,
        TaskActivityState.Default,
        TaskActivityState.Started,
        TaskActivityState.StartedNotStart -> {
            interactorNavigation.goToMap(
                item.taskId,
                item.latitude,
                item.longitude,
                item.address
            )
        }

        TaskActivityState.Expired -> interactorNavigation.goTaskSupport(
            item.taskId,
            hostController
        )

        TaskActivityState.Start, TaskActivityState.ExpiredCanStart -> {
            if (checkIsStartStopQrFlow(item)) {
                checkConnectionForQrTask(item) {
                    onStartQrConnected(item)
                }
            } else {
                // The plain flow checks the connection by the vacancy id, narrowed from Long to
                // Int.
                checkConnectionForTask(item.vacancyId.toInt()) {
                    onStartTaskConnected(item)
                }
            }
        }

        TaskActivityState.Progress -> {
            if (checkIsStartStopQrFlow(item)) {
                checkConnectionForQrTask(item) {
                    onProgressQrConnected(item)
                }
            } else {
                checkConnectionForTask(item.vacancyId.toInt()) {
                    onProgressTaskConnected(item)
                }
            }
        }

        TaskActivityState.Adjusted -> {
            // Adjusted tasks skip the connection check and agree time by task id; states not
            // listed here only log.
            agreeTime(item.taskId)
        }

        else -> {
            Timber.d(LogsTypes.NoActionRequiredType.message, LogsMessages.NoActionRequired)
        }
    }
}
