/*
 * Hosts the bonuses list screen in a navigation destination and routes its callbacks to
 * BonusesViewModel. On first composition it reads the starting tab and an optional bonus id from
 * the back-stack arguments. It then copies the screen item into BonusesScreenViewModel and loads
 * data, unless a task-card save flag is waiting. A second effect follows the lifecycle and reloads
 * the current tab when the screen resumes after dropping to CREATED. Both effects share isLaunch
 * and stateType.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.ui.BonusesScreen
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.ui.viewModel.BonusesScreenViewModel
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.viewModel.BonusesViewModel
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraLong

@Composable
fun BonusesRouteScreen(
    viewModelScreen: BonusesScreenViewModel,
    viewModel: BonusesViewModel,
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
    status: BonusStatus? = null
) {
    // Holds null before the first effect runs, true after it, and false once the lifecycle reaches
    // CREATED. Only false allows the reload on resume.
    val isLaunch = remember { mutableStateOf<Boolean?>(null) }
  
    val bonusesStateString = navBackStackEntry.arguments.getExtraString(
        "bonusesState"
    )
    // An empty argument falls back to "Active". valueOf throws for any text that is not a
    // BonusStatus constant name.
    val bonusesState = BonusStatus.valueOf(bonusesStateString.ifEmpty { "Active" })
    val bonusId = navBackStackEntry.arguments.getNullableExtraLong("bonusId")

    // Survives configuration changes. The tab callback writes to it, so later reloads use the tab
    // the user last picked.
    val stateType = rememberSaveable { mutableStateOf(bonusesState) }
    
    LaunchedEffect(Unit) {
        isLaunch.value = true

        viewModel.openScreen(navController)

        setupData(viewModelScreen, viewModel)
        // A non-null status parameter takes precedence over the saved tab.
        reloadData(navController, viewModel, navBackStackEntry, status ?: stateType.value, bonusId)
    }
    
    BonusesScreen(
        viewModel = viewModelScreen,
        modifier = Modifier.statusBarsPadding(),
        navigationBack = { viewModel.goBack(navController) },
        navigationLoadMore = { status: BonusStatus -> viewModel.loadNextPage(status) },
        navigationReload = { status: BonusStatus -> viewModel.loadBonuses(status, alreadyShowLoading = true) },
        navigationTab = { status: BonusStatus ->
            stateType.value = status
            viewModel.loadBonuses(status, isTap = true)
        },
        navigationActions = { viewModel.goActions(navController) },
        navigationItem = { item -> viewModel.goBonusLink(item) },
        navigationInfo = { item -> viewModel.goBonusInfo(navController, item) },
        navigationTasksShow = { viewModel.goTasksShow() },
    )
    
    // Keys the effect below to each lifecycle state change, for example RESUMED → CREATED →
    // RESUMED when another screen covers this one and then returns.
    val currentState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    LaunchedEffect(currentState) {
        if (currentState == Lifecycle.State.CREATED) {
            isLaunch.value = false
        }

        if (currentState == Lifecycle.State.RESUMED) {
            if (isLaunch.value == false) {
                val screenType = viewModel.screenType

                // Only Completed from the view model replaces the selected tab; any other
                // screenType leaves the user's tab in place.
                if (screenType == BonusStatus.Completed) {
                    stateType.value = screenType
                }

                viewModel.setupTabs(stateType.value)
                viewModel.loadBonuses(stateType.value, alreadyShowLoading = true)
                isLaunch.value = false
            }
        }
    }
}

private fun setupData(
    viewModelScreen: BonusesScreenViewModel,
    viewModel: BonusesViewModel
) {
    val screenItem = viewModel.screenItem
    viewModelScreen.setItem(screenItem)
}

private fun reloadData(
    navController: NavHostController,
    viewModel: BonusesViewModel,
    navBackStackEntry: NavBackStackEntry,
    bonusStatus: BonusStatus?,
    bonusId: Long?
) {
    // The flag is read and then removed, so it suppresses the initial load once. A missing entry
    // or value counts as false.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val isReloaded = savedStateHandle
        ?.getLiveData<Boolean>("TASK_CARD_SAVE_REQUEST_KEY")?.value ?: false
    savedStateHandle?.remove<Boolean>("TASK_CARD_SAVE_REQUEST_KEY")

    if (!isReloaded) {
        val tabsState = navBackStackEntry.arguments.getExtraString(
            "bonusesState"
        )
        // bonusId may be null when the route carries no bonus id.
        viewModel.loadData(
            bonusStatus ?: BonusStatus.valueOf(tabsState.ifEmpty {
                "Active"
            }),
            bonusId
        )
    }
}
