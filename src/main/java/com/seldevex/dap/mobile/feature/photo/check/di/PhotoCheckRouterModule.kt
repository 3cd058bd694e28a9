/*
 * Dagger bindings for the photo check screen: the router interface is backed by a PhotoCheckRouter
 * built on the activity, and that same activity is also supplied as a plain Activity to dependents
 * needing one.
 */
package com.seldevex.dap.mobile.feature.photo.check.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRouter
import com.seldevex.dap.mobile.feature.photo.check.presentation.router.PhotoCheckRouter
import com.seldevex.dap.mobile.feature.photo.check.presentation.view.PhotoCheckActivity
import dagger.Module
import dagger.Provides

@Module
class PhotoCheckRouterModule {

    @Provides
    fun providePhotoCheckRouter(
        activity: PhotoCheckActivity
    ): IPhotoCheckRouter {
        return PhotoCheckRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(
        activity: PhotoCheckActivity
    ): Activity = activity
}
