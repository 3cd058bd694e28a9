/*
 * Dagger module that builds the requirements screen's navigation from the injected
 * ActivityProjectRequirements. One provider wraps it in ProjectRequirementsRouter behind
 * IProjectRequirementsRouter, and the other hands out the same instance as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.projectRequirements.ActivityProjectRequirements
import com.seldevex.dap.mobile.feature.project.projectRequirements.IProjectRequirementsRouter
import com.seldevex.dap.mobile.feature.project.projectRequirements.router.ProjectRequirementsRouter
import dagger.Module
import dagger.Provides

@Module
class ProjectRequirementsRouterModule  {

    @Provides
    fun provideActivity(activity: ActivityProjectRequirements): IProjectRequirementsRouter {
        return ProjectRequirementsRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: ActivityProjectRequirements): Activity{
        return activity
    }
}
