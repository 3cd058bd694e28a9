package com.seldevex.dap.mobile.feature.requests.workActivity.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRouter
import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity
import com.seldevex.dap.mobile.feature.requests.workActivity.router.RequestWorkerRouter

class RequestWorkerRouterModule  {
    /**
     * The router wraps the activity it is given, so it is tied to that one instance.
     */
    fun provideActivity(activity: RequestWorkerActivity): IRequestWorkerRouter {
        return RequestWorkerRouter(activity)
    }

    /**
     * Exposes the same activity under the plain Activity type.
     */
    fun provideAndroidActivity(activity: RequestWorkerActivity): Activity = activity
}
