/*
 * Dagger module that supplies the vacancy confirmation screen's dependencies from its activity:
 * each provider takes the injected CreateVacancyConfirmActivity and returns it, or a router built
 * from it, under a different type.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmRouter
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.router.CreateVacancyConfirmRouter
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.ICreateVacancyConfirmFinalRouter
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.router.CreateVacancyConfirmFinalRouter

@Module
class CreateVacancyConfirmRouterModule {

    @Provides
    fun provideConfirmRouter(activity: CreateVacancyConfirmActivity): ICreateVacancyConfirmRouter {
        return CreateVacancyConfirmRouter(activity)
    }

    @Provides
    fun provideConfirmFinalRouter(activity: CreateVacancyConfirmActivity): ICreateVacancyConfirmFinalRouter {
        return CreateVacancyConfirmFinalRouter(activity)
    }

    /**
     * Lets dependencies that ask only for a plain Activity receive this screen's activity.
     */
    @Provides
    fun provideAndroidActivity(activity: CreateVacancyConfirmActivity): Activity {
        return activity
    }
}
