/*
 * Leaves the bonus detail screen by going up the back stack, falling back to the main navigation
 * item's route.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailRouter
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

class BonusDetailRouter(private val activity: BaseActivity) : IBonusDetailRouter {

    override fun routBack(hostController: NavHostController) {
        // navigateUp returns false when it cannot go up, for example from a start destination.
        if (hostController.navigateUp()) {
            return
        } else {
            activity.safeNavigate(hostController, NavigationItemState.Main.item.route)
        }
    }
}
