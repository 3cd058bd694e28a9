/*
 * The activity's subcomponent is a child of the installing component and sees all of its bindings.
 * The private constructor leaves the class usable only by Dagger.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.di

import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the CancellationReasonActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under CancellationReasonActivity.
 */
@Module(subcomponents = [`CancellationReasonModule_ActivityCancellationReason$CancellationReasonActivitySubcomponent`::class])
abstract class CancellationReasonModule_ActivityCancellationReason private constructor() {

    /**
     * Keyed by CancellationReasonActivity, this is the factory dagger-android uses to inject that
     * activity. The key must be unique in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(CancellationReasonActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `CancellationReasonModule_ActivityCancellationReason$CancellationReasonActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
