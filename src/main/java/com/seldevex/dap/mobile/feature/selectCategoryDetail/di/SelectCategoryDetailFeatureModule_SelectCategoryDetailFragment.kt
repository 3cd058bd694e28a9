/*
 * A FragmentSelectCategoryDetail is injected from a subcomponent that is a child of the component
 * installing this module, so it reaches that component's bindings; the private constructor means
 * the module cannot be instantiated from outside.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.di

import com.seldevex.dap.mobile.feature.selectCategoryDetail.ui.FragmentSelectCategoryDetail
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the FragmentSelectCategoryDetail injector subcomponent and puts its factory into the dagger-android
 * injector map under FragmentSelectCategoryDetail.
 */
@Module(subcomponents = [`SelectCategoryDetailFeatureModule_SelectCategoryDetailFragment$FragmentSelectCategoryDetailSubcomponent`::class])
abstract class SelectCategoryDetailFeatureModule_SelectCategoryDetailFragment private constructor() {

    /**
     * Keyed by FragmentSelectCategoryDetail::class; the value type is the wildcard factory, so all
     * injector factories fit in one map.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentSelectCategoryDetail::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `SelectCategoryDetailFeatureModule_SelectCategoryDetailFragment$FragmentSelectCategoryDetailSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
