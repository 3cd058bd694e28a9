/*
 * A RequestWorkerFragment is injected from a subcomponent that becomes a child of whichever
 * component installs this module, so it can use that component's bindings.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.di

import com.seldevex.dap.mobile.feature.requests.workActivity.ui.RequestWorkerFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the RequestWorkerFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under RequestWorkerFragment.
 */
@Module(subcomponents = [`RequestWorkerFeatureModule_CreateRequestWorkerFragment$RequestWorkerFragmentSubcomponent`::class])
abstract class RequestWorkerFeatureModule_CreateRequestWorkerFragment private constructor() {

    /**
     * The factory is stored as AndroidInjector.Factory<*> so factories for different classes share
     * one map; the fragment class key selects this one.
     */
    @Binds
    @IntoMap
    @ClassKey(RequestWorkerFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `RequestWorkerFeatureModule_CreateRequestWorkerFragment$RequestWorkerFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
