/*
 * Dagger module that builds the document list screen's router and exposes the screen's activity as
 * a plain Activity. Both providers use the injected ProfileDocumentListActivity instance.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.di

import dagger.Module
import dagger.Provides
import android.app.Activity

import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListRouter
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.router.ProfileDocumentListRouter
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity

@Module
internal class ProfileDocumentListRouterModule {

    @Provides
    fun provideAndroidActivity(activity: ProfileDocumentListActivity): Activity = activity

    /**
     * Returns the router, not an Activity. Without a scope annotation, Dagger creates a new router
     * for each injection.
     */
    @Provides
    fun provideActivity(activity: ProfileDocumentListActivity): IProfileDocumentListRouter =
        ProfileDocumentListRouter(activity)

}
