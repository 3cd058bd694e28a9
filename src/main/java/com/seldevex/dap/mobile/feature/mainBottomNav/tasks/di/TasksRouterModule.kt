/*
 * Dagger module that supplies ITasksRouter as a TasksRouter built on the MainActivity instance
 * from the graph.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.di

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.router.TasksRouter
import dagger.Module
import dagger.Provides

@Module
class TasksRouterModule {

    /**
     * The provider is unscoped, so each injection builds a new router.
     */
    @Provides
    fun provideRouter(activity: MainActivity): ITasksRouter {
        return TasksRouter(activity)
    }
}
