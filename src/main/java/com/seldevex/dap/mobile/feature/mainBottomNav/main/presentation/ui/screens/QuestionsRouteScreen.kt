/*
 * Connects the questions route to its UI for a role taken from the navigation arguments. A
 * one-time effect puts the role's screen item into QuestionsScreenViewModel and then loads
 * questions unless the saved state holds a skip flag. QuestionsScreen gets callbacks that delegate
 * navigation and question actions to QuestionsViewModel.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.questions.presentation.ui.QuestionsScreen
import com.seldevex.dap.mobile.feature.questions.presentation.ui.viewModel.QuestionsScreenViewModel
import com.seldevex.dap.mobile.feature.questions.presentation.viewModel.QuestionsViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
internal fun QuestionsRouteScreen(
    viewModelScreen: QuestionsScreenViewModel,
    viewModel: QuestionsViewModel,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onClose: (() -> Unit)? = null,
) {
    // The role is recomputed from the "userRole" argument on every recomposition, but the effect
    // below captures only the first value.
    val role = UserRole.getValue(navBackStackEntry.arguments.getExtraString("userRole"))
    LaunchedEffect(Unit) {
        setupData(viewModelScreen, viewModel, role)
        reloadData(navController, viewModel, role)
    }

    // A supplied onClose replaces the default back navigation through QuestionsViewModel.
    QuestionsScreen(
        viewModel = viewModelScreen,
        navigationBack = onClose ?: { viewModel.goBack(navController) },
        navigationSupport = { viewModel.goToSupport(navController) },
        navigationDelete = { viewModel.navigateDeleteDialog() },
        navigationQuestions = { items, event -> viewModel.openQuestion(items, event.orEmpty()) }
    )
}

private fun setupData(
    viewModelScreen: QuestionsScreenViewModel,
    viewModel: QuestionsViewModel,
    role: UserRole
) {
    viewModelScreen.setItem(viewModel.getScreenItem(role))
}

private fun reloadData(
    navController: NavHostController,
    viewModel: QuestionsViewModel,
    role: UserRole
) {
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // The flag is read once and then removed, so only the next reload is skipped. A missing entry
    // or flag counts as false, and the questions load.
    val needSilenceReload = savedStateHandle?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value ?: false
    savedStateHandle?.remove<Boolean>("BACK_REQUEST_KEY")
    if (needSilenceReload.not()) {
        viewModel.loadQuestions(role)
    }
}
