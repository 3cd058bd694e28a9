/*
 * Binds IAppRatingRouter within AppRatingScope by wrapping the injected AppRatingActivity in an
 * AppRatingRouter, so the scope shares one router.
 */
package com.seldevex.dap.mobile.di.rating

import com.seldevex.dap.mobile.ratingview.comment.AppRatingActivity
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRouter
import com.seldevex.dap.mobile.ratingview.comment.presentation.router.AppRatingRouter
import dagger.Module
import dagger.Provides

@Module
class AppRatingRouterModule {

    @AppRatingScope
    @Provides
    fun provideActivity(activity: AppRatingActivity): IAppRatingRouter {
        return AppRatingRouter(activity)
    }

}
