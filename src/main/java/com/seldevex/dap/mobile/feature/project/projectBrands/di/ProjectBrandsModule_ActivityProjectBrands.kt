/*
 * Hooks ActivityProjectBrands into dagger-android injection. An injection request for that
 * activity finds this factory by class and gets a fresh subcomponent to fill its fields.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.di

import com.seldevex.dap.mobile.feature.project.projectBrands.ActivityProjectBrands
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ActivityProjectBrands injector subcomponent and puts its factory into the dagger-android
 * injector map under ActivityProjectBrands.
 */
@Module(subcomponents = [`ProjectBrandsModule_ActivityProjectBrands$ActivityProjectBrandsSubcomponent`::class])
abstract class ProjectBrandsModule_ActivityProjectBrands private constructor() {

    /**
     * The map key must be the exact activity class; a subclass would not be found.
     */
    @Binds
    @IntoMap
    @ClassKey(ActivityProjectBrands::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ProjectBrandsModule_ActivityProjectBrands$ActivityProjectBrandsSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
