/*
 * Dagger bindings for the project information screen: the injected ProjectInformationActivity is
 * both wrapped in a new ProjectInformationRouter for the router interface and exposed as a plain
 * Activity.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRouter
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.router.ProjectInformationRouter
import dagger.Module
import dagger.Provides

@Module
internal class ProjectInformationRouterModule {

    /**
     * This method has no scope annotation, so Dagger calls it for every injection and builds a
     * fresh router each time.
     */
    @Provides
    fun provideActivity(
        activity: ProjectInformationActivity
    ): IProjectInformationRouter {
        return ProjectInformationRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(
        activity: ProjectInformationActivity
    ) : Activity = activity
}
