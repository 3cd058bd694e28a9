/*
 * Shows a loading indicator unless this is a reload, then fetches the list for the chosen tab.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus

private suspend fun TasksViewModel.loadTasks(
    isReloadTasks: Boolean,
    isAlreadyShowLoader: Boolean,
    status: TaskStatus,
    isUpdate: Boolean
) {
    if (!isReloadTasks) {
        // A first load shows a full loader whose form depends on the arbitration feature flag; if
        // a loader is already visible, the top loader is shown instead.
        if (!isAlreadyShowLoader) {
            if (interactor.isArbitrationFeature()) {
                state.value = TasksLoad(true)
            } else {
                state.value = TasksShowLoader
            }
        } else {
            state.value = TasksTopLoad(true)
        }
    }
    when (status) {
        // For every tab, isUpdate becomes the pull-to-refresh flag and isAlreadyShowLoader becomes
        // the reload flag.
        TaskStatus.Active -> showActiveTasks(
            isPullToRefresh = isUpdate,
            isReload = isAlreadyShowLoader,
            status = status
        )

        TaskStatus.Completed -> showArchivedTasks(
            isPullToRefresh = isUpdate,
            isReload = isAlreadyShowLoader,
            status = status
        )

        TaskStatus.Cancelled -> showCancelledTasks(
            isPullToRefresh = isUpdate,
            isReload = isAlreadyShowLoader,
            status = status
        )
    }
}
