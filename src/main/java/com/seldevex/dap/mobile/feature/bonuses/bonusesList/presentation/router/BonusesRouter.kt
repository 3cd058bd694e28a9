/*
 * Turns bonus-screen navigation requests into routes on the caller's NavHostController, passing
 * every move through the activity's safeNavigate.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesRouter
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

class BonusesRouter(private val activity: BaseActivity): IBonusesRouter {
    override fun routBack(hostController: NavHostController) {
        // navigateUp returns false when there is nothing to go back to, so the screen falls back
        // to the main tab route instead of staying put.
        if (!hostController.navigateUp()) {
            activity.safeNavigate(
                hostController,
                NavigationItemState.Main.item.route
            )
        }
    }

    override fun routActions(hostController: NavHostController) {
        activity.safeNavigate(hostController, "ProfileActions")
    }

    override fun routBonusInfo(hostController: NavHostController, bonus: String) {
        // The bonus text is put into the path unchanged; for example "42" yields "BonusDetail/42".
        activity.safeNavigate(hostController, "BonusDetail/$bonus")
    }
}
