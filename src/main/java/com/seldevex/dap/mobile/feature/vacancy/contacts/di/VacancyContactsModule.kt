/*
 * Declares the contacts activity's subcomponent as a child of the installing component.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.di

import com.seldevex.dap.mobile.feature.vacancy.contacts.VacancyContactsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injector of the shift contacts activity.
 */
@Module
abstract class VacancyContactsModule {

    /**
     * The router and screen modules go into that subcomponent.
     */
    @ContributesAndroidInjector(modules = [VacancyContactsRouterModule::class, VacancyContactsScreenModule::class])
    abstract fun vacancyContactsActivity(): VacancyContactsActivity
}
