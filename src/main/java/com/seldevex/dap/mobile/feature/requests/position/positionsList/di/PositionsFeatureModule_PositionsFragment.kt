/*
 * Only the annotations are used here. The declared subcomponent's Factory is entered in the
 * dagger-android map, so injecting PositionsFragment finds it by class. The subcomponent type and
 * its nested Factory must exist for the graph to compile.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.di

import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.view.PositionsFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PositionsFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under PositionsFragment.
 */
@Module(subcomponents = [`PositionsFeatureModule_PositionsFragment$PositionsFragmentSubcomponent`::class])
abstract class PositionsFeatureModule_PositionsFragment private constructor() {

    @Binds
    @IntoMap
    @ClassKey(PositionsFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PositionsFeatureModule_PositionsFragment$PositionsFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
