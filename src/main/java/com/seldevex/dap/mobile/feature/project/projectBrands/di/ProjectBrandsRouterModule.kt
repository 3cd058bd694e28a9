package com.seldevex.dap.mobile.feature.project.projectBrands.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.project.projectBrands.ActivityProjectBrands
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRouter
import com.seldevex.dap.mobile.feature.project.projectBrands.router.ProjectBrandsRouter

class ProjectBrandsRouterModule {

    /**
     * Both providers return the same activity: one wrapped as the router, one as a plain Activity
     * for dependencies that need only the Android type.
     */
    fun provideActivity(activity: ActivityProjectBrands): IProjectBrandsRouter {
        return ProjectBrandsRouter(activity)
    }

    fun provideAndroidActivity(activity: ActivityProjectBrands): Activity {
        return activity
    }
}
