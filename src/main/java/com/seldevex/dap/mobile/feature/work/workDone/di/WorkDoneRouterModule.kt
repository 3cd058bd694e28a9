package com.seldevex.dap.mobile.feature.work.workDone.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneRouter
import com.seldevex.dap.mobile.feature.work.workDone.WorkDoneActivity
import com.seldevex.dap.mobile.feature.work.workDone.presentation.router.WorkDoneRouter

class WorkDoneRouterModule {

    fun provideWorkDoneRouter(activity: WorkDoneActivity): IWorkDoneRouter {
        return WorkDoneRouter(activity)
    }

    /**
     * Exposes the same WorkDoneActivity instance under the plain Activity type for dependents.
     */
    fun provideAndroidActivity(activity: WorkDoneActivity): Activity {
        return activity
    }

}
