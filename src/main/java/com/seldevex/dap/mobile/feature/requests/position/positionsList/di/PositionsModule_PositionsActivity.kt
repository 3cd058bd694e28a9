package com.seldevex.dap.mobile.feature.requests.position.positionsList.di

import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PositionsActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under PositionsActivity.
 */
@Module(subcomponents = [`PositionsModule_PositionsActivity$PositionsActivitySubcomponent`::class])
abstract class PositionsModule_PositionsActivity private constructor() {

    @Binds
    @IntoMap
    @ClassKey(PositionsActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PositionsModule_PositionsActivity$PositionsActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
