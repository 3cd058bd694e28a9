/*
 * Dagger module that builds the router for the brands screen from its ActivityProjectBrands and
 * also exposes that same activity instance as a plain Activity for dependencies that only need the
 * Android type.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.project.projectBrands.ActivityProjectBrands
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRouter
import com.seldevex.dap.mobile.feature.project.projectBrands.router.ProjectBrandsRouter
import dagger.Module
import dagger.Provides

@Module
class ProjectBrandsRouterModule {

    @Provides
    fun provideActivity(activity: ActivityProjectBrands): IProjectBrandsRouter {
        return ProjectBrandsRouter(activity)
    }

    @Provides

    fun provideAndroidActivity(activity: ActivityProjectBrands): Activity {
        return activity
    }
}
