/*
 * Dagger module for the support screen: it exposes SupportActivity as a plain Activity and builds
 * a SupportRouter from it and the images repository. Neither provider is scoped, so each injection
 * of ISupportRouter gets a new router.
 */
package com.seldevex.dap.mobile.feature.support.chat.di

import dagger.Module
import dagger.Provides

import android.app.Activity
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.feature.support.chat.ISupportRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.feature.support.chat.router.SupportRouter

@Module
class SupportRouterModule {

    @Provides
    fun provideAndroidActivity(activity: SupportActivity): Activity {
        return activity
    }

    @Provides

    fun provideActivity(
        activity: SupportActivity,
        imagesRepository: IImagesRepository,
    ): ISupportRouter {
        return SupportRouter(
            activity = activity,
            imagesRepository = imagesRepository,
        )
    }

}
