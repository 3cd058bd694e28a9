/*
 * Hosts the tasks list screen. On first composition it links TasksScreenViewModel to
 * TasksViewModel's screenItem, then decides whether to load tasks from a flag left in the current
 * back-stack entry's saved state. Opening a task goes through an activity-result launcher, and an
 * OK result triggers reloadData. Tab, reload, load-more and registration actions are forwarded to
 * TasksViewModel.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.TasksScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.viewModel.TasksScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel.TasksViewModel
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
internal fun TasksRouteScreen(
    viewModelScreen: TasksScreenViewModel,
    viewModel: TasksViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    onBackNavigate: (() -> Unit)? = null,
) {
    // The screen view model is linked to screenItem before any loading starts, so loaded data
    // reaches an already connected screen.
    LaunchedEffect(Unit) {
        setupTasksData(
            viewModelScreen = viewModelScreen,
            viewModel = viewModel,
        )
        reloadTasksData(
            navController = navController,
            viewModel = viewModel,
            navBackStackEntry = navBackStackEntry,
        )
    }

    // The launcher is remembered across recompositions; a result other than RESULT_OK, such as a
    // cancel, leaves the list as it is.
    val resultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.reloadData()
            }
        }

    TasksScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigationBack = onBackNavigate ?: {
            viewModel.goBack(navController)
        },
        navigationAction = { item ->
            viewModel.openTask(item, resultLauncher)
        },
        navigationLoadMore = { status ->
            viewModel.loadNextPage(status)
        },
        navigationReload = { status ->
            viewModel.loadTasks(status = status, isTap = true)
        },
        navigationTab = { status ->
            viewModel.loadTasks(status, true, false)
        },
        navigationRegistration = {
            viewModel.goToRegistration()
        }
    )
}

private fun setupTasksData(
    viewModelScreen: TasksScreenViewModel,
    viewModel: TasksViewModel,
) {
    viewModelScreen.setItem(viewModel.screenItem)
}

private fun reloadTasksData(
    navController: NavHostController,
    viewModel: TasksViewModel,
    navBackStackEntry: NavBackStackEntry,
) {
    // The flag set by the task card is consumed here; tasks are loaded only when it is absent.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // A key that was never set yields a null value, and the elvis treats that the same as false.
    val isNeedToReload =
        savedStateHandle?.getLiveData<Boolean>("TASK_CARD_SAVE_REQUEST_KEY")?.value ?: false
    // Removing the key means the flag affects only this one pass and cannot suppress loading the
    // next time the effect runs.
    savedStateHandle?.remove<Boolean>("TASK_CARD_SAVE_REQUEST_KEY")
    if (!isNeedToReload) {
        val taskStatus = navBackStackEntry.arguments.getExtraString("tasksState")
        // An empty tasksState falls back to "Active"; valueOf throws IllegalArgumentException for
        // a string that names no TaskStatus constant.
        viewModel.loadData(status = TaskStatus.valueOf(taskStatus.ifEmpty { "Active" }))
    }
}
