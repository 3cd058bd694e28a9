package com.seldevex.dap.mobile.feature.work.workDetails.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRouter
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.router.WorkDetailsRouter

internal class WorkDetailsRouterModule {
    fun provideRouter(activity: WorkDetailsActivity): IWorkDetailsRouter =
        WorkDetailsRouter(activity)

    /**
     * Hands out the same activity instance typed as the plain platform Activity, for dependencies
     * that need nothing screen-specific.
     */
    fun provideAndroidActivity(activity: WorkDetailsActivity): Activity = activity
}
