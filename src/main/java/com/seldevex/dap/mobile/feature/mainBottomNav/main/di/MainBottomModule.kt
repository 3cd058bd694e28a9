package com.seldevex.dap.mobile.feature.mainBottomNav.main.di

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the MainActivity injector subcomponent and puts its factory into the
 * dagger-android injector map under MainActivity.
 */
@Module(subcomponents = [`MainBottomModule_MainActivity$MainActivitySubcomponent`::class])
abstract class MainBottomModule_MainActivity private constructor() {

    @Binds
    @IntoMap
    @ClassKey(MainActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `MainBottomModule_MainActivity$MainActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
