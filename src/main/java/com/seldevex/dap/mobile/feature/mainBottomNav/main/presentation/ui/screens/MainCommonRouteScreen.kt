/*
 * Hosts the main common screen as a navigation route: MainCommonScreenViewModel supplies what is
 * shown, and MainCommonViewModel handles every user action through the callbacks wired below. On
 * first composition it copies the screen item into the screen view model, clears filters and
 * reports the screen as opened. Afterwards it watches the lifecycle and reloads data when the
 * screen returns after being stopped. The isLaunch flag, shared by both effects, keeps that reload
 * from firing on the first resume.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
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
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.MainCommonScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.viewModel.MainCommonScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel.MainCommonViewModel
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

@Composable
fun MainCommonRouteScreen(
    viewModel: MainCommonViewModel,
    viewModelScreen: MainCommonScreenViewModel,
    navController: NavHostController,
    reloadResult: ActivityResultLauncher<Intent>
) {

    // Holds one of three values: null before the first effect runs, true after launch or after a
    // reload, and false once the lifecycle has dropped back to CREATED.
    var isLaunch by remember { mutableStateOf<Boolean?>(null) }

    // The Unit key runs this block once each time the route enters composition. The screen item is
    // set before filters are cleared and the open event is sent.
    LaunchedEffect(Unit) {
        isLaunch = true
        setupData(viewModelScreen, viewModel)
        viewModel.clearFilters()
        viewModel.openScreen(navController)
    }

    // Several callbacks drop the arguments they don't need, such as the position passed with
    // brands, malls, offers and actions. The seen callbacks do nothing.
    MainCommonScreen(
        viewModel = viewModelScreen,
        navigationStory = viewModel::goToStories,
        navigationFilter = { filter -> viewModel.goToTasks(filter, navController) },
        navigationWidget = { widgetItem -> viewModel.goToMainActionWidget(widgetItem, navController, reloadResult) },
        navigationWidgetAdditional = { widgetItem -> viewModel.goToAdditionalActionWidget(widgetItem, navController) },
        navigationWidgetClose = viewModel::goToCloseWidget,
        navigationCategory = { category, position -> viewModel.goToTasks(position, category) },
        navigationSupport = viewModel::goToContacts,
        navigationCall = viewModel::goToSupportCall,
        navigationTasks = { viewModel.goToTasks(navController) },
        navigationCategories = viewModel::goToCategories,
        navigationSnilsAddValue = viewModel::actionSnilsAddWidget,
        navigationSnilsFocusChange = viewModel::sendTapEvent,
        navigationTaskSupport = { widgetItem -> viewModel.goToSupportActionWidget(widgetItem, navController) },
        navigationTaskReload = { viewModel.loadData() },
        navigationAddress = viewModel::goToAddress,
        navigationBrand = { brand, _ -> viewModel.goToTasks(brand) },
        navigationBrands = viewModel::goToBrands,
        navigationMall = { mall, _ -> viewModel.goToTasks(mall) },
        navigationMalls = viewModel::goToMalls,
        navigationRecommender = { offer, _ -> viewModel.goToOfferRecommender(reloadResult, offer.id) },
        navigationRecommenders = { viewModel.goToTasksNearby(it) },
        navigationSeen = { _,_ -> },
        navigationSeens = { },
        navigationAction = { action, _ -> viewModel.goToAction(navController, action.id) },
        navigationActions = { viewModel.goToActions(navController) },
        navigationNearbyOffer = { offer, _ -> viewModel.goToOfferNearby(reloadResult, offer.id) },
        navigationNearbyOffers = { viewModel.goToTasksDistance() },
        navigationAnimation = viewModel::updateCategoryAnimation,
        navigationBonus = {
            bonus ->
            when (bonus) {
                is BonusViewItem -> {
                    // Only BonusViewItem values are forwarded; any other bonus type is ignored.
                    viewModel.goToBonus(navController, bonus)
                }
                else -> { }
            }
        },
        navigationBonusDeeplink = {
            bonus -> viewModel.goToBonusDeeplink(bonus.deeplink)
        },
        navigationBonusInfo = {
            bonus -> viewModel.goToBonusInfo(navController, bonus)
        },
        navigationBonuses = {
            viewModel.goToBonuses(navController)
        }
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting the lifecycle state as Compose state restarts the effect below on every state
    // change.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Reload the data when the screen comes back to the foreground after being stopped
    LaunchedEffect(lifecycleState) {
        // A stopped host moves the lifecycle down to CREATED. For example, leaving the app gives
        // CREATED, so isLaunch becomes false.
        if (lifecycleState == Lifecycle.State.CREATED)
            isLaunch = false

        // On the first resume, isLaunch is true or still null, so no reload happens. After a stop,
        // the order STARTED then RESUMED reloads once and sets the flag back to true.
        if (lifecycleState == Lifecycle.State.RESUMED && isLaunch == false) {
            viewModel.reloadData()
            isLaunch = true
        }
    }
}

/**
 * Passes the screen item held by MainCommonViewModel to the screen view model.
 */
private fun setupData(viewModelScreen: MainCommonScreenViewModel, viewModel: MainCommonViewModel) {
    viewModelScreen.setItem(viewModel.getScreenItem())
}
