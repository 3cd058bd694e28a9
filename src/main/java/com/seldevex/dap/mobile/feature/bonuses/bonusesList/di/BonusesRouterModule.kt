/*
 * Dagger module that supplies IBonusesRouter as a BonusesRouter wrapping the MainActivity found in
 * the graph.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.IBonusesRouter
import com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.router.BonusesRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity

@Module
class BonusesRouterModule() {
    @Provides
    fun provideRouter(activity: MainActivity): IBonusesRouter {
        return BonusesRouter(activity)
    }
}
