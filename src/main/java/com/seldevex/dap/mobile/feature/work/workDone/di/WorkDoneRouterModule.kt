/*
 * Dagger module that supplies, from the current WorkDoneActivity, the router implementation and
 * that same activity exposed as a plain Android Activity.
 */
package com.seldevex.dap.mobile.feature.work.workDone.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneRouter
import com.seldevex.dap.mobile.feature.work.workDone.WorkDoneActivity
import com.seldevex.dap.mobile.feature.work.workDone.presentation.router.WorkDoneRouter

@Module
class WorkDoneRouterModule {

    @Provides
    fun provideWorkDoneRouter(activity: WorkDoneActivity): IWorkDoneRouter {
        return WorkDoneRouter(activity)
    }

    /**
     * Lets dependencies that ask only for Activity receive this screen's instance.
     */
    @Provides
    fun provideAndroidActivity(activity: WorkDoneActivity): Activity {
        return activity
    }

}
