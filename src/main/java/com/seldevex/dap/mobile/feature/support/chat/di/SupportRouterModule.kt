package com.seldevex.dap.mobile.feature.support.chat.di

import android.app.Activity
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.feature.support.chat.ISupportRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.feature.support.chat.router.SupportRouter

class SupportRouterModule {

    /**
     * Exposes the same SupportActivity to dependents that need only an Activity.
     */
    fun provideAndroidActivity(activity: SupportActivity): Activity {
        return activity
    }

    fun provideActivity(
        activity: SupportActivity,
        imagesRepository: IImagesRepository,
    ): ISupportRouter {
        // The router receives the activity itself, so each router is tied to one SupportActivity
        // instance.
        return SupportRouter(
            activity = activity,
            imagesRepository = imagesRepository,
        )
    }

}
