/*
 * A RequestWorkerActivity is injected from a subcomponent that is a child of the component
 * installing this module, giving it access to that component's bindings.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.di

import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the RequestWorkerActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under RequestWorkerActivity.
 */
@Module(subcomponents = [`RequestWorkerModule_ActivityRequestWorker$RequestWorkerActivitySubcomponent`::class])
abstract class RequestWorkerModule_ActivityRequestWorker private constructor() {

    /**
     * Each injection builds a new subcomponent from this factory, so its scoped objects belong to
     * one activity instance.
     */
    @Binds
    @IntoMap
    @ClassKey(RequestWorkerActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `RequestWorkerModule_ActivityRequestWorker$RequestWorkerActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
