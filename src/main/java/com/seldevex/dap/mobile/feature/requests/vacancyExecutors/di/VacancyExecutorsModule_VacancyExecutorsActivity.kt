/*
 * Dagger reads only the annotations; the private constructor keeps the class from being created.
 * Injecting VacancyExecutorsActivity finds this factory by the activity class and builds the
 * declared subcomponent. That subcomponent's nested Factory must exist for compilation.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.di

import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the VacancyExecutorsActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under VacancyExecutorsActivity.
 */
@Module(subcomponents = [`VacancyExecutorsModule_VacancyExecutorsActivity$VacancyExecutorsActivitySubcomponent`::class])
abstract class VacancyExecutorsModule_VacancyExecutorsActivity private constructor() {

    /**
     * The key must be the activity class, since lookup uses the injected instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(VacancyExecutorsActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `VacancyExecutorsModule_VacancyExecutorsActivity$VacancyExecutorsActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
