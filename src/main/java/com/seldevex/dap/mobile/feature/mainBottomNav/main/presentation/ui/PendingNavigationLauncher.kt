/*
 * Collects the activity's pendingNavigateSection, passing each emitted value to a
 * MainSectionCollector built with the nav controller and selected-tab state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController

internal class PendingNavigationLauncher(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val selectedTab: MutableIntState
) {
    suspend fun run() {
        activity.pendingNavigateSection.collect(MainSectionCollector(activity, navController, selectedTab))
    }
}
