/*
 * Prepares the Profile tab. It selects the tab and records its route on the activity. It then sets
 * up the dialog, add-photo, sheet and referral listeners and calls reloadFnsError.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.indexOfItem

internal class ProfileTabSetup(
    private val selectedTab: MutableIntState,
    private val activity: MainActivity,
    private val navController: NavHostController
) {
    suspend fun run() {
        selectedTab.intValue = activity.mainViewModel.menuItems.indexOfItem(NavigationItemState.Profile.item)
        // The route comes from the Profile item itself, so the activity's route matches the
        // selected tab.
        activity.route = NavigationItemState.Profile.item.route
        activity.setupDialogListener(navController)
        activity.setupAddPhotoDialogListener()
        activity.setupSheetDialogListener(navController)
        activity.setupReferralDialogListener()
        activity.reloadFnsError()
    }
}
