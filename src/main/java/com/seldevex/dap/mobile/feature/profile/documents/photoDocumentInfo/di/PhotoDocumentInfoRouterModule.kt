/*
 * Dagger module for the photo document info screen: from that screen's activity it provides the
 * router interface, backed by a PhotoDocumentInfoRouter over the same activity, and also exposes
 * the activity as a plain Android Activity.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.router.PhotoDocumentInfoRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import dagger.Module
import dagger.Provides

@Module
class PhotoDocumentInfoRouterModule {
    @Provides
    fun provideActivity(activity: PhotoDocumentInfoActivity): IPhotoDocumentInfoRouter {
        return PhotoDocumentInfoRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: PhotoDocumentInfoActivity): Activity = activity
}
