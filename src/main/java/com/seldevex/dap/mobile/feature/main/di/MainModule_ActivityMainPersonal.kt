package com.seldevex.dap.mobile.feature.main.di

import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ActivityMainPersonal injector subcomponent and puts its factory into the dagger-android
 * injector map under ActivityMainPersonal.
 */
@Module(subcomponents = [`MainModule_ActivityMainPersonal$ActivityMainPersonalSubcomponent`::class])
abstract class MainModule_ActivityMainPersonal private constructor() {

    @Binds
    @IntoMap
    @ClassKey(ActivityMainPersonal::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `MainModule_ActivityMainPersonal$ActivityMainPersonalSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
