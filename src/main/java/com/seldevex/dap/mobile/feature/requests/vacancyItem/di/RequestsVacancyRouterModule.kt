/*
 * Supplies the vacancy screen's router and its Activity to Dagger, both built from an
 * ActivityRequestsItem that must already be bound in the graph. @DisableInstallInCheck lets Hilt
 * accept the module without @InstallIn, so a component has to include it explicitly.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRouter
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.router.RequestsVacancyRouter
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 ***********************************************
 *** #clean_architecture
 ***********************************************
 **/
@Module
@DisableInstallInCheck
class RequestsVacancyRouterModule {

    /**
     * Unscoped, so each injection gets a new RequestsVacancyRouter wrapping the same activity.
     */
    @Provides
    fun provideActivity(activity: ActivityRequestsItem): IRequestsVacancyRouter {
        return RequestsVacancyRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: ActivityRequestsItem): Activity {
        return activity
    }
}
