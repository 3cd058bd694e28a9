/*
 * Dagger module that builds the screen's router from VacancyExecutorsActivity. It also exposes
 * that same activity under the plain Activity type, so dependencies can receive the screen without
 * knowing its concrete class.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRouter
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.router.VacancyExecutorsRouter
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity
import dagger.Module
import dagger.Provides

@Module
class VacancyExecutorsRouterModule {

    /**
     * Not scoped, so Dagger constructs a new VacancyExecutorsRouter for each injection point that
     * asks for the interface.
     */
    @Provides
    fun provideRouter(activity: VacancyExecutorsActivity): IVacancyExecutorsRouter {
        return VacancyExecutorsRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: VacancyExecutorsActivity): Activity {
        return activity
    }
}
