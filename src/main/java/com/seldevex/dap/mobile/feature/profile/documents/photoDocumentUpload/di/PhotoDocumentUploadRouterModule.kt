/*
 * Dagger module that exposes the photo upload activity both as a plain Activity and, wrapped in
 * PhotoDocumentUploadRouter, as the screen's IPhotoDocumentUploadRouter.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.router.PhotoDocumentUploadRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity
import dagger.Module
import dagger.Provides

@Module
class PhotoDocumentUploadRouterModule {

    @Provides
    fun provideAndroidActivity(activity: PhotoDocumentUploadActivity): Activity {
        return activity
    }

    @Provides
    fun provideActivity(activity: PhotoDocumentUploadActivity): IPhotoDocumentUploadRouter {
        return PhotoDocumentUploadRouter(activity)
    }
}
