/*
 * Dagger reads only the annotations; the private constructor keeps the class from being created.
 * Injecting TaskHoursAcceptFragment looks up this factory under the fragment class and builds the
 * declared subcomponent. That subcomponent must have a nested Factory for the graph to compile.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di

import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.view.TaskHoursAcceptFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the TaskHoursAcceptFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under TaskHoursAcceptFragment.
 */
@Module(subcomponents = [`TaskHoursAcceptFeatureModule_CreateTaskHoursAcceptFragment$TaskHoursAcceptFragmentSubcomponent`::class])
abstract class TaskHoursAcceptFeatureModule_CreateTaskHoursAcceptFragment private constructor() {

    /**
     * The key is the fragment class itself, matching the instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(TaskHoursAcceptFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `TaskHoursAcceptFeatureModule_CreateTaskHoursAcceptFragment$TaskHoursAcceptFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
