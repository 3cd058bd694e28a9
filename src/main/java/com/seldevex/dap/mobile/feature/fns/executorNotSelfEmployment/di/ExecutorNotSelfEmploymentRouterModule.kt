/*
 * A Dagger module that binds the self-employment screen's activity to a router implementation. It
 * also exposes that same activity as a plain Activity, so dependencies needing only an Activity
 * can be injected wherever this module is installed.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.IExecutorNotSelfEmploymentRouter
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.router.ExecutorNotSelfEmploymentRouter
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.ExecutorNotSelfEmploymentActivity

@Module
class ExecutorNotSelfEmploymentRouterModule {
    @Provides
    fun provideRouter(
       activity: ExecutorNotSelfEmploymentActivity
    ): IExecutorNotSelfEmploymentRouter {
        // A new router is built on every injection, since this provider method carries no scope
        // annotation.
        return ExecutorNotSelfEmploymentRouter(activity = activity)
    }

    @Provides
    fun provideAndroidActivity(
        activity: ExecutorNotSelfEmploymentActivity
    ): Activity = activity

}
