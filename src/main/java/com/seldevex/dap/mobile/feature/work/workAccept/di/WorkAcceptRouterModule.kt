/*
 * Dagger module that binds the work-accept router and the plain Activity type to the injected
 * WorkAcceptActivity.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.work.workAccept.IWorkAcceptRouter
import com.seldevex.dap.mobile.feature.work.workAccept.WorkAcceptActivity
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.router.WorkAcceptRouter
import dagger.Module
import dagger.Provides

@Module
class WorkAcceptRouterModule {
    @Provides
    fun provideRouter(activity: WorkAcceptActivity) : IWorkAcceptRouter {
        return WorkAcceptRouter(activity)
    }
    @Provides
    fun provideAndroidActivity(activity: WorkAcceptActivity) : Activity {
        return activity
    }
}
