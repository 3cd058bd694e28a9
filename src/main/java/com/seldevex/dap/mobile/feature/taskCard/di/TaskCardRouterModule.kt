/*
 * Dagger module that takes the graph's TaskCardActivity and exposes it both as the plain Activity
 * type and wrapped in a TasksCardRouter. Neither provider is scoped, so each router injection
 * builds a new router around the same activity.
 */
package com.seldevex.dap.mobile.feature.taskCard.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardRouter
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.router.TasksCardRouter
import dagger.Module
import dagger.Provides

@Module
class TaskCardRouterModule {

    @Provides
    fun provideCardRouter(activity: TaskCardActivity): ITasksCardRouter {
        return TasksCardRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: TaskCardActivity): Activity {
        return activity
    }
}
