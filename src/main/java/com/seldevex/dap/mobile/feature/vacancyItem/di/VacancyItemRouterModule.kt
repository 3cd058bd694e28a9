/*
 * A Hilt module in the activity component that binds the vacancy detail screen's router and also
 * exposes the same activity as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRouter
import com.seldevex.dap.mobile.feature.vacancyItem.router.VacancyItemRouter

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class VacancyItemRouterModule {

    /**
     * Because the method has no scope annotation, each injection builds a new VacancyItemRouter
     * around the ActivityVacancyItem.
     */
    @Provides
    fun provideActivity(activity: ActivityVacancyItem): IVacancyItemRouter {
        return VacancyItemRouter(activity)
    }
    @Provides
    fun provideAndroidActivity(activity: ActivityVacancyItem): Activity {
        return activity
    }
}
