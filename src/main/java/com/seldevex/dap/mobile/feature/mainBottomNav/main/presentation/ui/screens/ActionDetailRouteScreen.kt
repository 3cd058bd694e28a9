/*
 * Hosts the action detail screen for one action id. The id comes from the back stack entry's
 * action_id argument, or from the actionId parameter when that argument is empty. The action is
 * loaded once, and button deeplinks, sharing and back navigation are routed to the view model.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.actionDetail.presentation.view.ActionScreen
import com.seldevex.dap.mobile.feature.actionDetail.presentation.view.viewModel.ActionDetailViewModelScreen
import com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel.ActionDetailViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraString

@Composable
fun ActionDetailRouteScreen(
    viewModelScreen: ActionDetailViewModelScreen,
    viewModel: ActionDetailViewModel,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
    actionId: String,
    onBack: (() -> Unit)? = null
) {
    // An empty extra falls back to actionId; for example "" with actionId "42" loads "42".
    var extraActionId = navBackStackEntry.arguments.getExtraString(key = "action_id")
    if (extraActionId.isEmpty()) {
        extraActionId = actionId
    }

    // Runs once per entry into composition; a changed actionId alone does not trigger a reload.
    LaunchedEffect(key1 = Unit) {
        setupData(viewModel, extraActionId)
    }

    // A supplied onBack replaces the controller-based back navigation.
    ActionScreen(
        viewModel = viewModelScreen,
        onButtonClick = { link ->
            viewModel.goToButtonDeeplink(link, extraActionId)
        },
        shareAction = {
            viewModel.shareAction(it)
        },
        navigationBack = onBack ?: { viewModel.goBack(navController) }
    )
}

private fun setupData(viewModel: ActionDetailViewModel, actionId: String) {
    viewModel.loadAction(actionId)
}
