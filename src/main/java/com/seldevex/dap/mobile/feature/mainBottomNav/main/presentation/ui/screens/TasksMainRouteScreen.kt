/*
 * Compose route for the tasks tab that takes its starting tab from the "tasksState" navigation
 * argument (empty means Active), keeps the chosen tab in saveable state and connects each
 * TasksMainScreen callback to TasksViewModel. A one-time effect opens the screen, hands the view
 * model's screen item to the screen view model and loads tasks. A second effect watches the
 * lifecycle state and, after the screen has dropped to CREATED, reloads the selected tab on the
 * next RESUMED. Any result from a task card activity calls reloadData.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.TasksMainScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.viewModel.TasksScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksViewModel
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString

import androidx.compose.runtime.Composable

@Composable
fun TasksMainRouteScreen(
    viewModelScreen: TasksScreenViewModel,
    viewModel: TasksViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    taskStatus: TaskStatus? = null,
    taskId: Int? = null,
    doOnBackScreens: (() -> Unit)? = null
) {
    // Null before the first effect, true after it, false once the lifecycle reaches CREATED; only
    // false allows the resume reload, so the first RESUMED does not load twice.
    val isFirstLaunch = remember { mutableStateOf<Boolean?>(null) }
    // valueOf throws if the argument is non-empty but not a TaskStatus name.
    val screenState = TaskStatus.valueOf(navBackStackEntry.arguments.getExtraString("tasksState").ifEmpty { "Active" })
    // Seeded from the argument only when first created; later recompositions keep the saved tab.
    val selectedTaskStatus = rememberSaveable { mutableStateOf(screenState) }

    LaunchedEffect(Unit) {
        isFirstLaunch.value = true
        viewModel.openScreen(navController)

        setupTasksData(viewModelScreen, viewModel)
        // An explicit taskStatus parameter takes precedence over the saved tab.
        reloadTasksData(navController, viewModel, navBackStackEntry, taskStatus ?: selectedTaskStatus.value, taskId)
    }

    // The activity result is ignored; returning from the launched activity always reloads.
    val taskCardLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        viewModel.reloadData()
    }

    TasksMainScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigationBack = doOnBackScreens ?: { viewModel.goBack(navController) },
        navigationLoadMore = { status -> viewModel.loadNextPage(status) },
        navigationReload = { status -> viewModel.loadTasks(status, alreadyShowLoading = true) },
        navigationTab = { status ->
            selectedTaskStatus.value = status
            viewModel.loadTasks(status, isTap = true)
        },
        navigationRegistration = { viewModel.goToRegistration() },
        navigationItemAction = { _, item -> viewModel.openTask(item, taskCardLauncher) },
        navigationMainAction = { _, item -> viewModel.goToMainActionTask(item, navController) },
        navigationAdditionalAction = { tasksState, item -> viewModel.goToAdditionalActionTask(item, tasksState, taskCardLauncher) },
        navigationBorderlessAction = { _, item -> viewModel.goToSupportActionTask(item, navController) },
        navigationFavoriteAction = { _, item -> viewModel.setFavoriteOffer(item) },
        navigationInstructionClick = { _, _ -> viewModel.goToTaskInstructions(StoryType.NextStepsActivityInstruction) },
        navigationReloadAction = { tasksState, _ -> viewModel.reloadTasks(tasksState) },
        navigationMore = { viewModel.goToTasks(navController) }
    )

    val owner = LocalLifecycleOwner.current
    val owningLifecycle = owner.lifecycle
    val lifecycleState = owningLifecycle.currentStateFlow.collectAsState()
    // Silently refresh the list when the screen is resumed after having been left
    LaunchedEffect(key1 = lifecycleState.value) {
        // CREATED is reached when the screen is stopped, which marks it as left.
        if (lifecycleState.value == Lifecycle.State.CREATED) {
            isFirstLaunch.value = false
        }

        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            if (isFirstLaunch.value == false) {
                val screenType = viewModel.screenType
                // A Completed screenType from the view model replaces the selected tab before
                // reloading, while other values leave the tab unchanged.
                if (screenType == TaskStatus.Completed) {
                    selectedTaskStatus.value = screenType
                }

                viewModel.setupTabs(selectedTaskStatus.value)
                viewModel.loadTasks(selectedTaskStatus.value, alreadyShowLoading = true)
                isFirstLaunch.value = false
            }
        }
    }
}

private fun setupTasksData(viewModelScreen: TasksScreenViewModel, viewModel: TasksViewModel) {
    viewModelScreen.setItem(viewModel.screenItem)
}

private fun reloadTasksData(
    navController: NavHostController,
    viewModel: TasksViewModel,
    navBackStackEntry: NavBackStackEntry,
    status: TaskStatus?,
    taskId: Int?
) {
    // Reads the flag from the controller's current entry, not from the passed entry, and removes
    // it so it affects only one launch.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val needReloadByRequestKey = savedStateHandle?.getLiveData<Boolean>("TASK_CARD_SAVE_REQUEST_KEY")?.value ?: false
    savedStateHandle?.remove<Boolean>("TASK_CARD_SAVE_REQUEST_KEY")

    // When the flag was set, both the initial load and opening a task are skipped.
    if (!needReloadByRequestKey) {
        val tasksState = navBackStackEntry.arguments.getExtraString("tasksState")
        viewModel.loadData(status ?: TaskStatus.valueOf(tasksState.ifEmpty { "Active" }))

        // taskId wins over the "vacancyId" argument; only ids above zero open a task, so 0 or a
        // negative id skips it.
        val vacancyId = taskId ?: navBackStackEntry.arguments.getExtraInt("vacancyId")
        if (vacancyId > 0) {
            viewModel.openTask(vacancyId)
        }
    }
}
