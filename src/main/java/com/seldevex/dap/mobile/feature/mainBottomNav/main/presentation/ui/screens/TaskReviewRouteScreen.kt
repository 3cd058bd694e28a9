/*
 * Connects the task review screen to navigation. On first composition it reads the vacancy id from
 * the back-stack entry's arguments, asks TaskReviewViewModel to load that vacancy, and then gives
 * its screenItem to TaskReviewScreenViewModel, which the UI renders from. Back and tutorial
 * actions go through TaskReviewViewModel with the NavHostController, and the calendar callback is
 * passed through unchanged.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.TaskReviewScreen
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.viewModel.TaskReviewScreenViewModel
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.viewModel.TaskReviewViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraInt

@Composable
internal fun TaskReviewRouteScreen(
    viewModel: TaskReviewViewModel,
    viewModelScreen: TaskReviewScreenViewModel,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    navigationCalendar: () -> Unit,
) {
    // Keyed on Unit, so setup runs once when the composable enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) {
        setupData(
            viewModel = viewModel,
            viewModelScreen = viewModelScreen,
            navBackStackEntry = navBackStackEntry,
        )
    }

    TaskReviewScreen(
        viewModel = viewModelScreen,
        navigationBack = {
            viewModel.navigateBack(navController)
        },
        navigationCalendar = {
            navigationCalendar.invoke()
        },
        navigationAction = { item ->
            viewModel.navigateTutorial(item, navController)
        },
    )
}

private fun setupData(
    viewModel: TaskReviewViewModel,
    viewModelScreen: TaskReviewScreenViewModel,
    navBackStackEntry: NavBackStackEntry
) {
    val vacancyId = navBackStackEntry.arguments.getExtraInt("vacancyId")

    viewModel.loadVacancy(vacancyId)

    // screenItem is read after loadVacancy is called, so the screen view model receives whatever
    // screenItem holds at that moment.
    viewModelScreen.setItemScreen(itemScreen = viewModel.screenItem)
}
