/*
 * Dagger module that builds routers for OffersCommonActivity: each provider takes that activity
 * from the graph and wraps it in a router, or exposes it as a plain Activity. The providers have
 * no scope annotation, so each injection point gets a new router.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.router.FavoriteRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.router.OffersCommonRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import dagger.Module
import dagger.Provides

@Module
class OffersCommonRouterModule {

    @Provides
    fun provideRouter(activity: OffersCommonActivity): IOffersCommonRouter {
        return OffersCommonRouter(activity)
    }

    @Provides
    fun provideFavoriteRouter(activity: OffersCommonActivity): IFavoriteRouter {
        return FavoriteRouter(activity)
    }

    /**
     * Dependencies that ask only for Activity receive this same OffersCommonActivity instance.
     */
    @Provides
    fun provideAndroidActivity(activity: OffersCommonActivity): Activity = activity
}
