/*
 * FragmentVacancyItem is injected from a subcomponent that is a child of whichever component
 * installs this module, so it uses that component's bindings.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.di

import com.seldevex.dap.mobile.feature.vacancyItem.ui.FragmentVacancyItem
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the FragmentVacancyItem injector subcomponent and puts its factory into the dagger-android
 * injector map under FragmentVacancyItem.
 */
@Module(subcomponents = [`VacancyItemFeatureModule_CreateVacancyItemFragment$FragmentVacancyItemSubcomponent`::class])
abstract class VacancyItemFeatureModule_CreateVacancyItemFragment private constructor() {

    /**
     * The fragment class is the map key; a second entry with the same key fails the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentVacancyItem::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `VacancyItemFeatureModule_CreateVacancyItemFragment$FragmentVacancyItemSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
