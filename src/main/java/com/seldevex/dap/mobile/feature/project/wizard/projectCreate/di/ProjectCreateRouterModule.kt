/*
 * Dagger module that hands the project-creation activity to code asking for the router interface,
 * and also to code asking for a plain Activity.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectRouter
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.router.ProjectRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.ui.ProjectCreateActivity
import dagger.Module
import dagger.Provides

@Suppress("unused")
@Module
class ProjectCreateRouterModule {

    /**
     * A new ProjectRouter is built for each injection, because the method has no scope annotation.
     */
    @Provides
    fun provideActivity(activity: ProjectCreateActivity): IProjectRouter =
        ProjectRouter(activity)

    /**
     * Gives the same activity instance back under its framework type, so dependencies that need
     * only an Activity can be injected.
     */
    @Provides

    fun provideAndroidActivity(activity: ProjectCreateActivity): Activity = activity
}
