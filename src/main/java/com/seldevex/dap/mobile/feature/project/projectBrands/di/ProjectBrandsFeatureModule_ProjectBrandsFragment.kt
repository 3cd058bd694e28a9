/*
 * Hooks FragmentProjectBrands into dagger-android injection. When the fragment asks to be
 * injected, the lookup by its class finds this subcomponent's factory and builds a component for
 * it.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.di

import com.seldevex.dap.mobile.feature.project.projectBrands.ui.FragmentProjectBrands
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the FragmentProjectBrands injector subcomponent and puts its factory into the dagger-android
 * injector map under FragmentProjectBrands.
 */
@Module(subcomponents = [`ProjectBrandsFeatureModule_ProjectBrandsFragment$FragmentProjectBrandsSubcomponent`::class])
abstract class ProjectBrandsFeatureModule_ProjectBrandsFragment private constructor() {

    /**
     * The star projection lets this factory sit in a map that holds factories for many types.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentProjectBrands::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ProjectBrandsFeatureModule_ProjectBrandsFragment$FragmentProjectBrandsSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
