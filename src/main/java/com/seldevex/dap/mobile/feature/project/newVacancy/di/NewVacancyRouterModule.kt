/*
 * Dagger module that builds the new-vacancy router from the NewVacancyActivity in the graph and
 * exposes that activity as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.project.newVacancy.INewVacancyRouter
import com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.router.NewVacancyRouter
import dagger.Module
import dagger.Provides

@Module
class NewVacancyRouterModule {
    @Provides
    fun provideActivity(activity: NewVacancyActivity): INewVacancyRouter {
        return NewVacancyRouter(activity)
    }

    /**
     * Lets dependencies that ask for a plain Activity receive this same screen instance.
     */
    @Provides
    fun provideAndroidActivity(activity: NewVacancyActivity): Activity {
        return activity
    }
}
