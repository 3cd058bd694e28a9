package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.compose.runtime.MutableIntState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.EmptyMainViewModelState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainActiveTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainArbitrationState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainDeeplinkState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainFiscalState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainInfoMessagesSheetState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainInfoMessagesState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainInitState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainNewsState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainPushState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainReferralState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainShowProfileTab
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainShowTaskTab
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainTransferCheck
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainTransferState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.MainWalletPushState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.ShowOfflineTaskSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel.ShowPushSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.EmptyOffersState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideAlert
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideBlockedLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideBottomLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.HideTopLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.OffersTransferState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.SetupOffers
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.SetupOffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowActiveDateFilters
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowAlerts
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowBlockedLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowBottomLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowCalendarHelpDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowContentSupport
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowPartnershipSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowQuickFilters
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowRecommenderSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowRegistration
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowSnackbarError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowSnackbarSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowStories
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.ShowTopLoader
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import timber.log.Timber

/**
 * Main screen with the bottom navigation. It turns main and offers view model states into
 * navigation, tab selection, sheets and dialogs.
 */
class MainActivity : BaseSheetActivity() {

    private var offersAlertDialog: AlertDialog? = null
    /**
     * lateinit: it must be assigned before setupMessagesReceiver runs, or registration throws.
     */
    private lateinit var messageReceiver: BroadcastReceiver

    companion object {
        lateinit var ROUTE_PROFILE_ACTIONS: String
    }

    /**
     * Navigates to targetRoute unless it is already shown, then selects the bottom tab that owns
     * the route.
     */
    internal fun navigateToRouteAndSelectTab(
        navController: NavHostController,
        targetRoute: String,
        selectedTab: MutableIntState
    ) {
        val currentBackStackEntry = navController.currentBackStackEntry
        val currentRoutePattern = currentBackStackEntry?.destination?.route
        // Strips the argument placeholder from the current pattern, so "Detail/{id}" becomes
        // "Detail/" and any "Detail/42" target counts as the same screen. A pattern without '{' is
        // used whole as a prefix.
        val isSameRoute = currentRoutePattern != null && targetRoute.startsWith(currentRoutePattern.substringBefore('{'))

        // Navigates only when the target differs from the current destination. Otherwise only the
        // tab selection below is updated.
        if (currentRoutePattern != targetRoute && !isSameRoute) {
            // Read before navigate(), because navigation replaces the current back stack entry.
            val currentBackStackEntryId = navController.currentBackStackEntry?.id
            navController.navigate(targetRoute) {
                launchSingleTop = true
                // Popping the current entry inclusively replaces it instead of stacking on it, so
                // tab switches do not deepen the back stack. With no current entry nothing is
                // popped.
                currentBackStackEntryId?.let { backStackEntryId ->
                    popUpTo(backStackEntryId) {
                        inclusive = true
                    }
                }
            }
        }

        // Branches are checked in order and the first match wins. The profile checks run first,
        // and every "ProfileActionDetail…" route also starts with "Profile". Moving a broader
        // prefix above a narrower one would change which tab is picked.
        val navigationIndex = when {
            targetRoute.startsWith("ProfileActionDetail") || targetRoute == "ProfileActions" ||
                targetRoute == ROUTE_PROFILE_ACTIONS || targetRoute.startsWith("Profile") || targetRoute.startsWith(
                NavigationItemState.Profile.item.route
            ) -> {
                indexOfItem(mainViewModel.menuItems, NavigationItemState.Profile.item)
            }

            targetRoute.startsWith("MainCommonAction") || targetRoute.startsWith(NavigationItemState.Main.item.route) -> {
                indexOfItem(mainViewModel.menuItems, NavigationItemState.Main.item)
            }

            targetRoute.startsWith(NavigationItemState.Catalog.item.route) -> {
                indexOfItem(mainViewModel.menuItems, NavigationItemState.Catalog.item)
            }

            targetRoute.startsWith("Tasks") -> indexOfItem(mainViewModel.menuItems, NavigationItemState.Tasks.item)

            targetRoute.startsWith(NavigationItemState.Wallet.item.route) -> {
                indexOfItem(mainViewModel.menuItems, NavigationItemState.Wallet.item)
            }

            targetRoute.startsWith(NavigationItemState.Favorite.item.route) -> {
                indexOfItem(mainViewModel.menuItems, NavigationItemState.Favorite.item)
            }

            else -> selectedTab.intValue
        }

        // A negative index is never applied, so the selected tab stays as it was. A route that
        // matches no branch falls to else and keeps the current tab.
        if (navigationIndex >= 0) {
            selectedTab.intValue = navigationIndex
        }
    }

    private fun setupMessagesReceiver() {
        // One receiver handles both the new profile message and new support message actions.
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        val mIntentFilter = IntentFilter("profileNewMessage")
        mIntentFilter.addAction("profileNewSupportMessage")
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, mIntentFilter)
    }

    private fun observeMainState(
        selectedTab: MutableIntState,
        hostController: NavHostController
    ) {
        // Observing with this activity as owner delivers states only while it is started and stops
        // on destroy.
        mainViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyMainViewModelState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is MainInitState, is MainDeeplinkState, is MainPushState -> { updateInit() }
                is MainWalletPushState -> {
                    // updateInit runs before the wallet navigation, as it does for the transfer,
                    // info sheet and error states.
                    updateInit()
                    mainViewModel.navigateWallet(hostController)
                }
                is MainTransferState -> {
                    updateInit()
                    mainViewModel.navigateTransfer(hostController)
                }
                is MainActiveTaskState -> { showActiveTaskDialog(state.task) }
                is MainArbitrationState -> { showSheet(state.arbitration) }
                is MainFiscalState -> { showSheet(state.fiscal) }
                is MainInfoMessagesState -> {
                    showInfoMessagesDialog(state.infoMessages)
                }
                is MainInfoMessagesSheetState -> {
                    updateInit()
                    showInfoMessagesSheet(state.infoMessage)
                }
                is MainNewsState -> { showNewsDialog(state.news) }
                is MainReferralState -> { showReferralDialog(state.referral) }
                is MainErrorState -> {
                    updateInit()
                    showErrorMessage(state.error)
                }
                is ShowPushSheet -> { showSheet(state.item, SheetState.DefaultFullButton) }
                is MainShowTaskTab -> { selectedTab.intValue = indexOfItem(mainViewModel.menuItems, item = NavigationItemState.Tasks.item) }
                is MainShowProfileTab -> { selectedTab.intValue = indexOfItem(mainViewModel.menuItems, item = NavigationItemState.Profile.item) }
                is MainTransferCheck -> {
                    baseSheetViewModel.loadSheet(sheetItemType = state.type)
                }
                is ShowOfflineTaskSheet -> { showSheet(item = state.item) }
            }
        }
    }

    private fun observeOffersState() {
        offersViewModel.state.observe(this) { state ->
            when (state) {
                is EmptyOffersState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is ShowLoader -> {
                    offersViewModelScreen.setLoading(
                        true,
                        state.showFiltersLoader,
                        state.showStoriesLoader
                    )
                }

                is HideLoader -> {
                    // Clears the main and stories loaders. The filters flag is passed as true.
                    offersViewModelScreen.setLoading(
                        isLoading = false,
                        showFiltersLoader = true,
                        showStoriesLoader = false
                    )
                }

                is HideTopLoader -> { offersViewModelScreen.setLoadingTop(isLoadingTop = false) }
                is HideBottomLoader -> { offersViewModelScreen.setLoadingBottom(isLoadingBottom = false) }
                is ShowTopLoader -> { offersViewModelScreen.setLoadingTop(isLoadingTop = true) }
                is ShowBottomLoader -> { offersViewModelScreen.setLoadingBottom(isLoadingBottom = true) }
                is HideBlockedLoader -> { hideLoader() }
                is ShowBlockedLoader -> { showLoader() }
                is ShowCalendarHelpDialog -> {
                    // Диалог с подсказками для календаря фильтров
                    showCalendarHelpDialog()
                }
                is HideAlert -> { offersViewModelScreen.setBanners(items = emptyList()) }
                is SetupOffers -> {
                    // The new list is set first, then the offers data is set up and the default
                    // filters saved.
                    offersViewModelScreen.setOffers(items = state.offers)
                    setupOffersData()
                    saveOffersDefaultFilters()
                }
                is SetupOffersComplete -> {
                    // Handled exactly like SetupOffers.
                    offersViewModelScreen.setOffers(items = state.offers)
                    setupOffersData()
                    saveOffersDefaultFilters()
                }
                is ShowError -> {
                    // The previous error dialog is dismissed before it is replaced, so repeated
                    // errors never stack dialogs. Only the newest one stays referenced.
                    offersAlertDialog?.dismiss()
                    offersAlertDialog = createAlertDialog(message = state.message)
                    offersAlertDialog?.show()
                }
                is ShowSnackbarError -> { showErrorMessage(errorMessage = state.message) }
                is ShowRegistration -> {
                    // The registration screen is opened in the view model before its sheet is
                    // shown.
                    offersViewModel.openRegistrationScreen()
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }
                is ShowContentSupport -> {
                    // The support ticket is opened for this vacancy before its sheet is shown.
                    offersViewModel.openContentTicketScreen(vacancyId = state.vacancyId)
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }
                is ShowSnackbarSuccess -> { showSuccessMessage(successMessage = state.message) }
                is ShowPartnershipSheet -> { showSheet(item = state.item) }
                is ShowActiveDateFilters -> { offersViewModelScreen.setDatesSelected(selected = state.active) }
                is ShowQuickFilters -> { offersViewModelScreen.setQuickFilters(items = state.item) }
                is ShowAlerts -> { offersViewModelScreen.setBanners(items = state.banners) }
                is ShowStories -> { offersViewModelScreen.setStories(items = state.stories) }
                is ShowRecommenderSheet -> { showSheet(item = state.item) }
                is OffersTransferState -> { mainViewModel.checkTransfer() }
            }
        }
    }
}
