/*
 * The fragment's injector subcomponent becomes a child of the component that installs this module,
 * so an injected CancellationReasonFragment reaches that component's bindings. Only the abstract
 * binding below is used.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.di

import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.view.CancellationReasonFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the CancellationReasonFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under CancellationReasonFragment.
 */
@Module(subcomponents = [`CancellationReasonFeatureModule_CancellationReasonFragment$CancellationReasonFragmentSubcomponent`::class])
abstract class CancellationReasonFeatureModule_CancellationReasonFragment private constructor() {

    /**
     * Keyed by the fragment class, and dagger-android looks this factory up when the fragment is
     * injected. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CancellationReasonFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `CancellationReasonFeatureModule_CancellationReasonFragment$CancellationReasonFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
