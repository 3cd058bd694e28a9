/*
 * Dagger module that binds the bonus detail router interface to a router built around the main
 * activity.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailRouter
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.router.BonusDetailRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity

@Module
class BonusDetailRouterModule {

    @Provides
    fun provideRouter(activity: MainActivity): IBonusDetailRouter {
        // The method has no scope annotation, so each injection creates a new router.
        return BonusDetailRouter(activity)
    }
}
