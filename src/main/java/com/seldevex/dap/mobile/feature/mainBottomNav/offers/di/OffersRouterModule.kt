/*
 * Dagger module that supplies IOffersRouter as an OffersRouter built from the MainActivity in the
 * graph.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.di

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.router.OffersRouter
import dagger.Module
import dagger.Provides

@Module
class OffersRouterModule {

    /**
     * Unscoped, so Dagger runs this method and creates a new OffersRouter for every injection of
     * IOffersRouter.
     */
    @Provides
    fun provideRouter(
        activity: MainActivity
    ): IOffersRouter {
        return OffersRouter(
            activity
        )
    }
}
