package com.seldevex.dap.mobile.feature.vacancyItem.di

import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ActivityVacancyItem injector subcomponent and puts its factory into the dagger-android
 * injector map under ActivityVacancyItem.
 */
@Module(subcomponents = [`VacancyItemModule_ActivityVacancyItem$ActivityVacancyItemSubcomponent`::class])
abstract class VacancyItemModule_ActivityVacancyItem private constructor() {

    @Binds
    @IntoMap
    @ClassKey(ActivityVacancyItem::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `VacancyItemModule_ActivityVacancyItem$ActivityVacancyItemSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
