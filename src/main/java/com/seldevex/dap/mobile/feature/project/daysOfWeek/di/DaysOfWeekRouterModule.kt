/*
 * Dagger module for the days-of-week screen that ties its dependencies to the DaysOfWeekActivity
 * instance. It provides a DaysOfWeekRouter built on that activity.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.project.daysOfWeek.DaysOfWeekActivity
import com.seldevex.dap.mobile.feature.project.daysOfWeek.IDaysOfWeekRouter
import com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.router.DaysOfWeekRouter

import dagger.Module
import dagger.Provides

@Module
internal class DaysOfWeekRouterModule {

    @Provides
    fun provideRouter(activity: DaysOfWeekActivity): IDaysOfWeekRouter {
        return DaysOfWeekRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: DaysOfWeekActivity): Activity {
        return activity
    }
}
