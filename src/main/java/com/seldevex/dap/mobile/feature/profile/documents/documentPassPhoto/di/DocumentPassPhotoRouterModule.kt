/*
 * Dagger module that builds the pass photo hint and camera routers around the current
 * DocumentPassPhotoActivity, and exposes that same activity under the plain Activity type. Every
 * provider takes the activity from the graph, so the component must bind it. With no scope
 * annotation, each injection gets a new router.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.router.PassPhotoCameraRouter
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.router.PassPhotoHintRouter
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRouter
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRouter

@Module
class DocumentPassPhotoRouterModule {
    @Provides
    fun provideHintRouter(activity: DocumentPassPhotoActivity): IPassPhotoHintRouter = PassPhotoHintRouter(activity)

    @Provides
    fun provideCameraRouter(activity: DocumentPassPhotoActivity): IPassPhotoCameraRouter =
        PassPhotoCameraRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: DocumentPassPhotoActivity): Activity = activity
}
