/*
 * Hooks CompletedWorkFragment into dagger-android. The listed subcomponent becomes a child of
 * whichever component installs this module. The class holds only an abstract binding and is never
 * instantiated.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di

import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.view.CompletedWorkFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the CompletedWorkFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under CompletedWorkFragment.
 */
@Module(subcomponents = [`CompletedWorkFeatureModule_CreateCompletedWorkFragment$CompletedWorkFragmentSubcomponent`::class])
abstract class CompletedWorkFeatureModule_CreateCompletedWorkFragment private constructor() {

    /**
     * Puts the subcomponent's Factory into the class-keyed injector map that is consulted when
     * CompletedWorkFragment is injected. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CompletedWorkFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `CompletedWorkFeatureModule_CreateCompletedWorkFragment$CompletedWorkFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
