/*
 * Binds the task-hours screen's activity into Dagger: the router interface is built around the
 * injected TaskHoursAcceptActivity, and that same instance also answers requests for a plain
 * Activity.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRouter
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.router.TaskHoursAcceptRouter
import dagger.Module
import dagger.Provides

@Module
class TaskHoursAcceptRouterModule {
    /**
     * With no scope annotation, each injection point gets a new router wrapping the activity.
     */
    @Provides
    fun provideRouter(activity: TaskHoursAcceptActivity): ITaskHoursAcceptRouter {
        return TaskHoursAcceptRouter(activity = activity)
    }

    @Provides
    fun provideAndroidActivity(activity: TaskHoursAcceptActivity): Activity {
        return activity
    }
}
