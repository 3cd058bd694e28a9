/*
 * Dagger module that gives the screen's dependents its activity: the router is built around the
 * VacancyContactsActivity, and the same instance is supplied wherever a plain Activity is
 * injected.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.vacancy.contacts.IVacancyContactsRouter
import com.seldevex.dap.mobile.feature.vacancy.contacts.VacancyContactsActivity
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.router.VacancyContactsRouter

@Module
class VacancyContactsRouterModule {

    @Provides
    fun provideRouter(activity: VacancyContactsActivity): IVacancyContactsRouter {
        return VacancyContactsRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: VacancyContactsActivity): Activity = activity
}
