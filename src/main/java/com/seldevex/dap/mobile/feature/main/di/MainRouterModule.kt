/*
 * Supplies the Dagger bindings for the main screen's routers. It builds MainRouter,
 * ProjectSettingsRouter and SupportRouter around the ActivityMainPersonal instance that the graph
 * already holds. No provider carries a scope annotation, so each injection point gets a new router
 * object that wraps that same activity.
 */
package com.seldevex.dap.mobile.feature.main.di

import android.app.Activity
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.main.IMainRouter
import com.seldevex.dap.mobile.feature.main.router.MainRouter
import com.seldevex.dap.mobile.feature.project.projectSettings.IProjectSettingsRouter
import com.seldevex.dap.mobile.feature.project.projectSettings.presentation.router.ProjectSettingsRouter
import com.seldevex.dap.mobile.feature.support.chat.ISupportRouter
import com.seldevex.dap.mobile.feature.support.chat.router.SupportRouter
import dagger.Module
import dagger.Provides

@Module
class MainRouterModule {

    @Provides
    fun provideActivity(activity: ActivityMainPersonal): IMainRouter {
        return MainRouter(activity)
    }

    @Provides
    fun provideProjectSettingsRouter(activity: ActivityMainPersonal): IProjectSettingsRouter {
        return ProjectSettingsRouter(activity)
    }

    /**
     * SupportRouter also needs an IImagesRepository, so the same graph must provide a binding for
     * that interface.
     */
    @Provides
    fun provideSupportRouter(
        activity: ActivityMainPersonal,
        imagesRepository: IImagesRepository
    ): ISupportRouter {
        return SupportRouter(activity, imagesRepository)
    }

    /**
     * Lets code that depends on the plain platform Activity type receive this same activity
     * instance without a cast.
     */
    @Provides
    fun provideAndroidActivity(activity: ActivityMainPersonal): Activity = activity
}
