/*
 * Hosts the task card fragment in Compose. A view-binding container supplies the fragment, and a
 * remembered state carries it to a launched effect. That effect hands the fragment the workflow
 * id, the parsed source and the nav controller through loadActivity. Back presses set a save flag
 * on the previous entry before navigating up.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.databinding.FragmentTaskCardContainerBinding
import com.seldevex.dap.mobile.feature.mainBottomNav.tasksCard.presentation.ui.FragmentTasksCard
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString

/**
 * Screen that houses FragmentTasksCard.
 */
@Composable
fun TaskCardRouteScreen(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry
) {

    val taskCardSource: String? = navBackStackEntry.arguments.getExtraString("taskCardSource")
    val taskCardId = navBackStackEntry.arguments.getExtraInt("activityWorkflowId")

    val taskCardFragmentState = remember {
        mutableStateOf<FragmentTasksCard?>(null)
    }
    LaunchedEffect(taskCardFragmentState) {

        if (taskCardFragmentState.value?.isAdded == true) {
            taskCardFragmentState.value?.loadActivity(
                activityWorkFlowId = taskCardId,
                source = TaskStatusType.getValue(taskCardSource.orEmpty()),
                hostController = navController
            )
        }
    }

    BackHandler {
        // Unlike on the support chat screen, this flag is always true; it is written only when a
        // previous entry exists.
        navController.previousBackStackEntry?.savedStateHandle?.set("TASK_CARD_SAVE_REQUEST_KEY", true)
        navController.navigateUp()
    }

    AndroidViewBinding(
        factory = FragmentTaskCardContainerBinding::inflate,
        modifier = Modifier.statusBarsPadding(),
        update = {
            taskCardFragmentState.value = fragmentContainerViewTask.getFragment<FragmentTasksCard>()
        }
    )
}
