/*
 * Dagger module that builds a LaunchRouter from the injected LaunchActivity and exposes the same
 * activity as a plain Activity. Neither provider is scoped, so each injection of ILaunchRouter
 * creates a new LaunchRouter.
 */
package com.seldevex.dap.mobile.feature.launch.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.launch.ILaunchRouter
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.launch.router.LaunchRouter
import dagger.Module
import dagger.Provides

@Module
class LaunchRouterModule {

    @Provides
    fun provideLaunchActivity(activity: LaunchActivity): ILaunchRouter = LaunchRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: LaunchActivity): Activity = activity
}
