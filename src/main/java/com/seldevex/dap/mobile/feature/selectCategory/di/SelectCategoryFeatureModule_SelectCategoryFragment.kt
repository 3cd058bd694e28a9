/*
 * A FragmentSelectCategory is injected from a subcomponent whose parent is the component
 * installing this module, so it can use that parent's bindings; the private constructor forbids
 * instances of the module.
 */
package com.seldevex.dap.mobile.feature.selectCategory.di

import com.seldevex.dap.mobile.feature.selectCategory.presentation.ui.FragmentSelectCategory
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the FragmentSelectCategory injector subcomponent and puts its factory into the dagger-android
 * injector map under FragmentSelectCategory.
 */
@Module(subcomponents = [`SelectCategoryFeatureModule_SelectCategoryFragment$FragmentSelectCategorySubcomponent`::class])
abstract class SelectCategoryFeatureModule_SelectCategoryFragment private constructor() {

    /**
     * Matched by the fragment's class when injection is requested; a duplicate key fails the
     * graph.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentSelectCategory::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `SelectCategoryFeatureModule_SelectCategoryFragment$FragmentSelectCategorySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
