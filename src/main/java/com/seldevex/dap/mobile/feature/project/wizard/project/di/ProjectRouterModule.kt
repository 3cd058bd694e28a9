/*
 * Dagger bindings for the project screen: the injected ProjectActivity is wrapped in a
 * ProjectRouter for IProjectRouter.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.wizard.project.IProjectRouter
import com.seldevex.dap.mobile.feature.project.wizard.project.ProjectActivity
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.router.ProjectRouter
import dagger.Module
import dagger.Provides

@Module
class ProjectRouterModule {

    @Provides

    fun provideActivity(activity: ProjectActivity): IProjectRouter {
        return ProjectRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: ProjectActivity): Activity {
        return activity
    }
}
