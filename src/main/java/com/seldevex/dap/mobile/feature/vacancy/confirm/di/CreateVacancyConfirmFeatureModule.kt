/*
 * Each annotated method declares a subcomponent for one fragment as a child of the component
 * installing this module, so both fragments reach its bindings.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.di

import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.view.CreateVacancyConfirmFragment
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.view.CreateVacancyConfirmFinalFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Fragment injectors of the confirmation activity: the confirmation and its final step.
 */
@Module
abstract class CreateVacancyConfirmFeatureModule {

    /**
     * A subcomponent with no extra modules, so it relies on its parent's bindings.
     */
    @ContributesAndroidInjector
    abstract fun createVacancyConfirmFragment(): CreateVacancyConfirmFragment

    @ContributesAndroidInjector
    abstract fun createVacancyConfirmFinalFragment(): CreateVacancyConfirmFinalFragment
}
