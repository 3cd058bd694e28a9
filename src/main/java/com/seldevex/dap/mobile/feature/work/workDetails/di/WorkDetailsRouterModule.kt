/*
 * Dagger module for the work details screen that builds the router around WorkDetailsActivity. It
 * also supplies that same activity wherever a plain Android Activity is required.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRouter
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.router.WorkDetailsRouter

@Module
internal class WorkDetailsRouterModule {
    @Provides
    fun provideRouter(activity: WorkDetailsActivity): IWorkDetailsRouter =
        WorkDetailsRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: WorkDetailsActivity): Activity = activity
}
