/*
 * Dagger bindings that give the director picker's scope its router and the Activity, both built
 * from the same picker activity instance.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.IProjectSelectDirectorRouter
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.router.ProjectSelectDirectorRouter
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui.ProjectSelectDirectorActivity
import dagger.Module
import dagger.Provides

@Module
class ProjectSelectDirectorRouterModule {

    /**
     * Scoped, so every request inside one picker component gets the same router wrapping that
     * activity.
     */
    @Provides
    @ProjectSelectDirectorScope
    fun provideActivity(activity: ProjectSelectDirectorActivity): IProjectSelectDirectorRouter {
        return ProjectSelectDirectorRouter(activity)
    }

    /**
     * Exposes the picker activity as a plain Activity for dependencies that ask for the Android
     * type.
     */
    @Provides
    @ProjectSelectDirectorScope
    fun provideAndroidActivity(activity: ProjectSelectDirectorActivity): Activity = activity

}
