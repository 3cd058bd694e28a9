/*
 * Holds the activity, controller, route and tab state so a coroutine can later call invoke, which
 * does the whole job in one suspending call.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay

/**
 * Отложенное перемещение на указанный route через navigateToRouteAndSelectTab
 * с задержкой 100 мс.
 */
internal class DelayedNavigationEffect(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val route: String,
    private val selectedTab: MutableIntState,
) {
    suspend operator fun invoke() {
        // Suspends only the calling coroutine; if it is cancelled during the wait, the navigation
        // below never happens.
        delay(100)
        activity.navigateToRouteAndSelectTab(navController, route, selectedTab)
    }
}
