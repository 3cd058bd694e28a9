package com.seldevex.dap.mobile.feature.bonuses.bonusesList.di

import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesRouter
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.router.BonusesRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity

class BonusesRouterModule() {
    /**
     * Builds a new router bound to the given activity on every call.
     */
    fun provideRouter(activity: MainActivity): IBonusesRouter {
        return BonusesRouter(activity)
    }
}
