package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.Manifest
import android.content.Intent
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.android.recaptcha.RecaptchaAction
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.BonusInfoRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.BonusesRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.DocumentsRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens.SupportChatRouteScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel.OffersCommonViewModel
import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import kotlinx.coroutines.launch

class MainActivity : BaseSheetActivity() {

    lateinit var recaptchaManager: RecaptchaManager

    private lateinit var init: MutableState<Boolean>
    private val reloadOffersPassportResults: ActivityResultLauncher<Intent>

    @Composable
    private fun BonusesCommonScreen(navController: NavHostController, navBackStackEntry: NavBackStackEntry, filterStatus: BonusStatus? = null) {
        BonusesRouteScreen(bonusesViewModelScreen, bonusesViewModel, navBackStackEntry, navController, filterStatus)
    }

    @Composable
    private fun BonusDetailScreen(navBackStackEntry: NavBackStackEntry, navController: NavHostController) {
        BonusInfoRouteScreen(bonusDetailViewModelScreen, bonusDetailViewModel, navBackStackEntry, navController)
    }

    private fun executeLoadNextPage() {
        lifecycleScope.launch {
            // A failed reCAPTCHA call does not block paging. The next page is still requested,
            // with an empty token.
            recaptchaManager.execute(RecaptchaAction.custom("loadVacancies"),
                onSuccess = { token ->
                    offersViewModel.loadNextPage(token)
                },
                onFailure = {
                    offersViewModel.loadNextPage("")
                }
            )
        }
    }

    // ----------------- Support Chat -----------------
    @Composable
    private fun SupportChatScreen(navBackStackEntry: NavBackStackEntry, navController: NavHostController) {
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the chat input stays
        // visible. This runs on every recomposition of the screen.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        SupportChatRouteScreen(navController, navBackStackEntry)
    }

    // ----------------- Documents -----------------
    @Composable
    private fun DocumentsScreen(navController: NavHostController, onBackClick: (() -> Unit)? = null) {
        DocumentsRouteScreen(documentsViewModelScreen, documentsViewModel, navController, onBackClick)
    }

    private fun executeSaveQuickFilter(item: QuickFilterItem) {
        lifecycleScope.launch {
            // The quick-filter save is labelled with the same "loadVacancies" action as paging.
            // Like paging, it still runs with an empty token when reCAPTCHA fails.
            recaptchaManager.execute(RecaptchaAction.custom("loadVacancies"),
                onSuccess = { token ->
                    offersViewModel.saveQuickFilters(item.id, reloadOffersPassportResults, token)
                },
                onFailure = {
                    offersViewModel.saveQuickFilters(item.id, reloadOffersPassportResults, "")
                }
            )
        }
    }

    private fun setupOffersData() {
        val item = offersViewModel.screenItem
        offersViewModelScreen.item = item
    }

    private fun setupCommonOffersData() {
        val item = offersViewModel.screenItem
        offersCommonViewModelScreen.item = item
    }

    private fun setupVacancyCardData() {
        val item = vacancyCardViewModel.textItem
        vacancyViewModelScreen.textItem = item
    }

    private fun setupWalletData() {
        val item = walletViewModel.screenItem
        walletViewModelScreen.item = item
    }

    private fun reloadOffersData(navController: NavHostController) {
        // Nothing reloads until init is true. init is lateinit, so this throws if it is read
        // before being assigned.
        if (init.value) {
            val handle = navController.currentBackStackEntry?.savedStateHandle
            // The flag is read and then removed, so one save request triggers one reload. A
            // missing key or null value counts as false.
            val needUpdate = handle?.getLiveData<Boolean>("MARKETPLACE_SAVE_REQUEST_KEY")?.value == true
            handle?.remove<Boolean>("MARKETPLACE_SAVE_REQUEST_KEY")
            if (needUpdate) {
                // The permission request goes out only when neither coarse nor fine location is
                // granted. Holding either one is enough to go straight to the loading state.
                if (!isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && !isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
                    requestPermissions(RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                else offersViewModelScreen.setLoading(false, true, false)
            } else getLocations()
        }
    }

    private fun selectCatalogItem(navItem: MutableIntState) {
        navItem.intValue = indexOfItem(mainViewModel.menuItems, NavigationItemState.Catalog.item)
    }

    private fun reloadCatalogData(navController: NavHostController, viewModel: OffersCommonViewModel, navBackStackEntry: NavBackStackEntry, status: OffersStatus?) {
        val handle = navController.currentBackStackEntry?.savedStateHandle
        // This is a one-shot flag, like the marketplace key: it is consumed on read, and absent
        // counts as false. When it is set, the catalog is not reloaded, so returning to this
        // screen keeps the data already loaded.
        val needUpdate = handle?.getLiveData<Boolean>("BACK_REQUEST_KEY")?.value == true
        handle?.remove<Boolean>("BACK_REQUEST_KEY")
        if (needUpdate.not()) {

            // An explicit status takes precedence over the route argument, and an empty argument
            // falls back to "Catalog". OffersStatus.valueOf throws IllegalArgumentException for a
            // name that is not an OffersStatus constant.
            val catalogState = navBackStackEntry.arguments.getExtraString("catalogState")
            (status ?: OffersStatus.valueOf(catalogState.ifEmpty { "Catalog" })).let {
                viewModel.loadData(it) {
                    getLocationsCommon()
                }
            }
        }
    }

}
