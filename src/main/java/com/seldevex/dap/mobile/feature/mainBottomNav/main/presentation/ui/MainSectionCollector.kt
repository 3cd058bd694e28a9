/*
 * Collects pending deep-link sections and maps each non-null section to a bottom-navigation route.
 * For each one it then pops the back stack, waits, navigates through the activity and clears the
 * activity's pending value. A null value, such as the one written at the end, returns at once.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор pending-deep-link-секции: при появлении значения в
 * `pendingNavigateSection` снимает верхний экран с back-stack, переключает вкладку
 * нижней навигации и обнуляет состояние pending-секции.
 */
internal class MainSectionCollector(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val selectedTab: MutableIntState,
) : FlowCollector<MainSectionType?> {

    override suspend fun emit(value: MainSectionType?) {
        // Null means nothing is pending, so the back stack is left untouched.
        value ?: return
        // Any section not listed below falls back to the Catalog route.
        val route = when (value) {
            MainSectionType.Main,
            MainSectionType.MainCommon -> NavigationItemState.Main.item.route

            MainSectionType.Catalog,
            MainSectionType.CatalogFirstChoice -> NavigationItemState.Catalog.item.route

            MainSectionType.CatalogPermanent -> {
                // Besides picking the Catalog route, this case sets the shared offers catalog
                // status to Permanent before any navigation.
                activity.offersCommonViewModelScreen.setCatalogStatus(OffersStatus.Permanent)
                NavigationItemState.Catalog.item.route
            }

            MainSectionType.Favorite -> NavigationItemState.Favorite.item.route
            // Tasks uses a literal route string, not a NavigationItemState entry.
            MainSectionType.Tasks -> "Tasks/Active"
            MainSectionType.Wallet -> NavigationItemState.Wallet.item.route
            MainSectionType.Profile -> {
                // A missing "actions" extra counts as false, which gives the plain Profile tab;
                // true gives ROUTE_PROFILE_ACTIONS.
                val showActions = activity.intent.getBooleanExtra("actions", false)
                if (showActions) MainActivity.ROUTE_PROFILE_ACTIONS
                else NavigationItemState.Profile.item.route
            }
            MainSectionType.ProfileWallet -> MainActivity.ROUTE_PROFILE_WALLET
            MainSectionType.ProfileActions -> MainActivity.ROUTE_PROFILE_ACTIONS
            else -> NavigationItemState.Catalog.item.route
        }
        navController.popBackStack()
        // If the coroutine is cancelled here, the stack stays popped and the pending value is not
        // cleared.
        delay(50)
        activity.navigateToRouteAndSelectTab(navController, route, selectedTab)
        // Reached only if the navigation call returns normally, so a throwing call leaves the
        // section pending.
        activity.pendingNavigateSection.value = null
    }
}
