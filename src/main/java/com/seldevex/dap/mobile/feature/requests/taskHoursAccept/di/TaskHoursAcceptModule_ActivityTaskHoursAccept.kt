/*
 * Only annotations matter here. Injecting TaskHoursAcceptActivity makes dagger-android find this
 * factory by the activity class and build the declared subcomponent. The subcomponent's nested
 * Factory must exist for the graph to compile.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di

import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the TaskHoursAcceptActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under TaskHoursAcceptActivity.
 */
@Module(subcomponents = [`TaskHoursAcceptModule_ActivityTaskHoursAccept$TaskHoursAcceptActivitySubcomponent`::class])
abstract class TaskHoursAcceptModule_ActivityTaskHoursAccept private constructor() {

    @Binds
    @IntoMap
    @ClassKey(TaskHoursAcceptActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `TaskHoursAcceptModule_ActivityTaskHoursAccept$TaskHoursAcceptActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
