/*
 * Dagger reads only the annotations; the private constructor keeps the class from being created.
 * Injecting PositionDetailsFragment looks up this factory by the fragment class and builds the
 * declared subcomponent. That subcomponent needs a nested Factory for the graph to compile.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.di

import com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.view.PositionDetailsFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PositionDetailsFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under PositionDetailsFragment.
 */
@Module(subcomponents = [`PositionDetailsFeatureModule_PositionDetailsFragment$PositionDetailsFragmentSubcomponent`::class])
abstract class PositionDetailsFeatureModule_PositionDetailsFragment private constructor() {

    /**
     * The key must be the fragment class itself, since lookup uses the injected instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(PositionDetailsFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PositionDetailsFeatureModule_PositionDetailsFragment$PositionDetailsFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
