/*
 * Dagger bindings for the project description screen: the router is built around the injected
 * ProjectDescriptionActivity, and that same activity is also offered as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.IProjectDescriptionRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.ProjectDescriptionActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.router.ProjectDescriptionRouter
import dagger.Module
import dagger.Provides

@Module
class ProjectDescriptionRouterModule {

    @Provides
    fun provideRouter(activity: ProjectDescriptionActivity): IProjectDescriptionRouter {
        return ProjectDescriptionRouter(activity = activity)
    }

    /**
     * Dependencies that ask for a generic Activity receive this same screen instance.
     */
    @Provides
    fun provideAndroidActivity(activity: ProjectDescriptionActivity): Activity {
        return activity
    }
}
