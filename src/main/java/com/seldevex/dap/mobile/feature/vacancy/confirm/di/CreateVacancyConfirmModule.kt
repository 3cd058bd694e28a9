/*
 * Declares the activity subcomponent as a child of the installing component.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.di

import com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injector of the shift request confirmation activity.
 */
@Module
abstract class CreateVacancyConfirmModule {

    /**
     * The router, screen and fragment modules share the activity's subcomponent, so its fragments
     * see the same bindings.
     */
    @ContributesAndroidInjector(modules = [CreateVacancyConfirmRouterModule::class, CreateVacancyConfirmScreenModule::class, CreateVacancyConfirmFeatureModule::class])
    abstract fun createVacancyConfirmActivity(): CreateVacancyConfirmActivity
}
