/*
 * Dagger module that supplies the about screen's activity in two ways: as the host of a new
 * AboutVentraRouter, and as a plain Android Activity. There is no scope annotation, so each
 * injection gets a new router.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.aboutVentra.AboutVentraActivity
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRouter
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.router.AboutVentraRouter
import dagger.Module
import dagger.Provides

@Module
class AboutVentraRouterModule {

    @Provides
    fun provideActivity(activity: AboutVentraActivity): IAboutVentraRouter {
        return AboutVentraRouter(activity = activity)
    }

    @Provides
    fun provideAndroidActivity(activity: AboutVentraActivity): Activity {
        return activity
    }
}
