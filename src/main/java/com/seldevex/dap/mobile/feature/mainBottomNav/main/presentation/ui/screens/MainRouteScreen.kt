/*
 * Shows the offers list screen inside navigation. It gives OffersScreen a lambda for each user
 * action. Most of these lambdas call an OffersViewModel method, some passing the NavHostController
 * or the calendar result launcher. Others call the caller's callbacks for paging, reloading,
 * saving quick filters and nav bar size changes. The composable keeps no state of its own and only
 * passes events through.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.screens

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.OffersScreen
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.viewModel.OffersScreenViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel.OffersViewModel
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import timber.log.Timber

/**
 * When an offer is opened, the caller's navigationAction runs first and goToOffer runs after it.
 * The paging, reload, quick filter and nav bar size lambdas go straight to the callbacks the
 * caller passed in.
 */
@Composable
internal fun MainRouteScreen(
    viewModelScreen: OffersScreenViewModel,
    viewModel: OffersViewModel,
    navController: NavHostController,
    reloadOffersResults: ActivityResultLauncher<Intent>,
    navigationMenuSize: (size: NavigationBarSizeState) -> Unit,
    loadMoreAction: () -> Unit,
    reloadAction: () -> Unit,
    saveQuickFiltersAction: (quickFilter: QuickFilterItem) -> Unit,
    navigationAction: () -> Unit,
) {
    // The banner handler sets the LogoutReceiver phone-input flag to true before
    // offersBannerClicked runs, so the flag is already set during that call.
    OffersScreen(
        viewModel = viewModelScreen,
        navigationBack = {
            if (navController.currentDestination?.route == NavigationItemState.Main.item.route
            ) {
                // On the Main route, back only writes a debug log. On any other route the lambda
                // does nothing, so this handler never navigates away.
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        },
        navigationAction = { offerId ->
            navigationAction()
            viewModel.goToOffer(offerId, navController)
        },
        navigationLongAction = { ticketId ->
            viewModel.goToShowContentTicket(vacancyId = ticketId)
        },
        navigationFilterAction = {
        },
        navigationCalendarAction = {
            viewModel.goToCalendar(reloadOffersResults)
        },
        navigationLoadMore = {
            loadMoreAction()
        },
        navigationReload = {
            reloadAction()
        },
        navigationPermanent = {
            viewModel.showPermanentVacancies(navController)
        },
        navigationQuickFilter = {
            saveQuickFiltersAction(it)
        },
        navigationStory = { model ->
            viewModel.goToStories(model)
        },
        navigationAuth = { link ->
            viewModel.goToRegistration(link)
        },
        navigateBanner = { banner ->
            LogoutReceiver.setLogoutRoutExecutorPhoneInput(true)
            viewModel.offersBannerClicked(banner)
        },
        onNavBarSizeChanged = { size ->
            navigationMenuSize(size)
        },
        navigationSupport = {
            viewModel.goToContacts()
        },
        eventOffersViewed = {
            viewModel.eventVacanciesViewed(it)
        },
        eventQuestionsViewed = {
            viewModel.eventQuestionsViewed()
        }
    )
}
