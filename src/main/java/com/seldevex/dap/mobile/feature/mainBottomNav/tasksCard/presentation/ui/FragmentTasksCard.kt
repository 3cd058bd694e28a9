/*
 * A tasks-card fragment that reuses the FragmentTaskCard screen but loads its activity only on
 * request instead of during setup. Callers pass the workflow id, the source status and a nav
 * controller to loadActivity, which sets up the shared view model and then starts the load.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasksCard.presentation.ui

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.FragmentTaskCard
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.TasksCardViewModel
import timber.log.Timber

class FragmentTasksCard : FragmentTaskCard() {

    /**
     * Replaces the base setup with a debug log, so nothing loads until loadActivity is called.
     */
    override fun setupData() {
        Timber.d(
            message = LogsMessages.NoActionRequired.message,
            LogsTypes.NoActionRequiredType
        )
    }

    fun loadActivity(
        activityWorkFlowId: Int,
        source: TaskStatusType,
        hostController: NavHostController
    ) {
        // Setup has to come before loadActivity so that the load which follows uses this workflow
        // id, source and controller.
        viewModel.setup(
            activityWorkFlowId = activityWorkFlowId,
            hostController = hostController,
            source = source
        )
        viewModel.loadActivity()
    }
}
