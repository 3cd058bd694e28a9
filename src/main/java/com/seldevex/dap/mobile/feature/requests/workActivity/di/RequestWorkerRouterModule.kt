/*
 * Dagger bindings that expose the injected RequestWorkerActivity as the IRequestWorkerRouter,
 * wrapped in RequestWorkerRouter, and as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRouter
import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity
import com.seldevex.dap.mobile.feature.requests.workActivity.router.RequestWorkerRouter

@Module
class RequestWorkerRouterModule  {
    @Provides
    fun provideActivity(activity: RequestWorkerActivity): IRequestWorkerRouter {
        return RequestWorkerRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: RequestWorkerActivity): Activity = activity
}
