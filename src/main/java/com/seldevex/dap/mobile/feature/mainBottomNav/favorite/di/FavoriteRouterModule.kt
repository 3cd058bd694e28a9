/*
 * A Dagger module that binds IFavoriteRouter to a FavoriteRouter built around the MainActivity
 * taken from the graph. The provider has no scope annotation, so each injection creates a new
 * router.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.di

import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.router.FavoriteRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import dagger.Module
import dagger.Provides

@Module
class FavoriteRouterModule {
    @Provides
    fun provideRouter(activity: MainActivity): IFavoriteRouter {
        return FavoriteRouter(activity)
    }
}
