/*
 * A SelectCategoryActivity is injected from a subcomponent that is a child of whichever component
 * installs this module, and so it inherits that component's bindings.
 */
package com.seldevex.dap.mobile.feature.selectCategory.di

import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the SelectCategoryActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under SelectCategoryActivity.
 */
@Module(subcomponents = [`SelectCategoryModule_SelectCategoryActivity$SelectCategoryActivitySubcomponent`::class])
abstract class SelectCategoryModule_SelectCategoryActivity private constructor() {

    /**
     * Injection of the activity finds this factory by its class key and builds one subcomponent
     * per call.
     */
    @Binds
    @IntoMap
    @ClassKey(SelectCategoryActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `SelectCategoryModule_SelectCategoryActivity$SelectCategoryActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
