/*
 * Hosts the actions list inside the bottom navigation. A one-time launch effect seeds the screen
 * unless a child screen signalled a back return. Callbacks forward list events to
 * ActionsViewModel. A lifecycle watcher resets the tabs to Active when the screen comes back from
 * a stopped state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import com.seldevex.dap.mobile.feature.actions.presentation.view.ActionsScreen
import com.seldevex.dap.mobile.feature.actions.presentation.view.viewModel.ActionsViewModelScreen
import com.seldevex.dap.mobile.feature.actions.presentation.viewModel.ActionsViewModel

@Composable
internal fun ActionsRouteScreen(
    viewModelScreen: ActionsViewModelScreen,
    viewModel: ActionsViewModel,
    navController: NavHostController,
    onBack: (() -> Unit)? = null,
) {
    // Three states: null before the first launch effect runs, true after it, and false once the
    // lifecycle has dropped to CREATED; only false lets a RESUMED state reset the tabs.
    var isLaunch by remember {
        mutableStateOf<Boolean?>(null)
    }

    // Keyed on Unit, so setupData runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        isLaunch = true
        setupData(navController, viewModelScreen, viewModel)
    }

    // An onBack from the caller takes priority; only when it is null does back navigation go
    // through the view model with navController.
    ActionsScreen(
        viewModel = viewModelScreen,
        onReload = { viewModel.loadFirstPage(isReload = true) },
        onLoadMore = { viewModel.loadNextPage() },
        onActionClick = { viewModel.goToAction(navController, it) },
        segmentSelected = { viewModel.setupSegmentPicker(it) },
        navigationBack = onBack ?: { viewModel.navigateBack(navController) }
    )

    // Collects the lifecycle state as Compose state, so each change restarts the effect below that
    // is keyed on it.
    val state by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // Example: leaving the app moves the state to CREATED and sets false; returning to RESUMED
    // then calls setupTabs(ActionType.Active), while a RESUMED that sees true or null does
    // nothing.
    LaunchedEffect(state) {
        if(state == Lifecycle.State.CREATED) {
            isLaunch = false
        }
        if(state == Lifecycle.State.RESUMED && isLaunch == false) {
            viewModel.setupTabs(ActionType.Active)
            isLaunch = false
        }
    }
}

// Skips resetting the screen when returning via a back request from a child screen.
private fun setupData(
    navController: NavHostController,
    viewModelScreen: ActionsViewModelScreen,
    viewModel: ActionsViewModel
) {
    // The flag is read from the current entry's savedStateHandle; a missing entry, handle or value
    // counts as false, so the screen is reset.
    val savedState = navController.currentBackStackEntry?.savedStateHandle
    val back = savedState?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value ?: false
    // Removing the key consumes the flag, so only the launch right after a back request skips the
    // reset.
    savedState?.remove<Boolean>("BACK_REQUEST_KEY")
    if (back.not()) {
        viewModelScreen.setScreenItem(viewModel.getScreenItem())
        viewModel.setupSegmentPicker(0)
    }
}
