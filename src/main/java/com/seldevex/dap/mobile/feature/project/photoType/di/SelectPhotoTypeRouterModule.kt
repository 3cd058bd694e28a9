/*
 * Provides two bindings from the SelectPhotoTypeActivity instance: the router that acts on it, and
 * the same object as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.project.photoType.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.photoType.ISelectPhotoTypeRouter
import com.seldevex.dap.mobile.feature.project.photoType.SelectPhotoTypeActivity
import com.seldevex.dap.mobile.feature.project.photoType.presentation.router.SelectPhotoTypeRouter
import dagger.Module
import dagger.Provides

@Module
class SelectPhotoTypeRouterModule {

    /**
     * A new SelectPhotoTypeRouter is made per request, since this method has no scope annotation.
     */
    @Provides
    fun provideRouter(activity: SelectPhotoTypeActivity): ISelectPhotoTypeRouter = SelectPhotoTypeRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: SelectPhotoTypeActivity): Activity = activity
}
