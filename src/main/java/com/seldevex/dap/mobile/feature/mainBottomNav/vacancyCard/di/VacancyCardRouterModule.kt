/*
 * Dagger module that exposes the vacancy card activity as a plain Activity and builds the screen's
 * router around that same activity instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.VacancyCardActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.router.VacancyCardRouter
import dagger.Module
import dagger.Provides

@Module
class VacancyCardRouterModule {

    @Provides
    fun provideAndroidActivity(activity: VacancyCardActivity): Activity = activity

    @Provides
    fun provideVacancyCardRouter(activity: VacancyCardActivity): IVacancyCardRouter = VacancyCardRouter(activity)

}
