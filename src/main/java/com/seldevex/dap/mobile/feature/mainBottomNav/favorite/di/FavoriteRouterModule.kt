package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.di

import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.router.FavoriteRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity

class FavoriteRouterModule {
    /**
     * Each call builds a new FavoriteRouter for the given activity; nothing is cached.
     */
    fun provideRouter(activity: MainActivity): IFavoriteRouter {
        return FavoriteRouter(activity)
    }
}
