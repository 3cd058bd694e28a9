/*
 * Hooks CompletedWorkActivity into dagger-android. The listed subcomponent becomes a child of
 * whichever component installs this module. The class holds only an abstract binding and is never
 * instantiated.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di

import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the CompletedWorkActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under CompletedWorkActivity.
 */
@Module(subcomponents = [`CompletedWorkModule_ActivityCompletedWork$CompletedWorkActivitySubcomponent`::class])
abstract class CompletedWorkModule_ActivityCompletedWork private constructor() {

    /**
     * Puts the subcomponent's Factory into the class-keyed injector map used when
     * CompletedWorkActivity is injected. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CompletedWorkActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `CompletedWorkModule_ActivityCompletedWork$CompletedWorkActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
