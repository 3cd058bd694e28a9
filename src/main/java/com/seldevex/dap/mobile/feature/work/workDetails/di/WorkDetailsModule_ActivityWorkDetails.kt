package com.seldevex.dap.mobile.feature.work.workDetails.di

import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the WorkDetailsActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under WorkDetailsActivity.
 */
@Module(subcomponents = [`WorkDetailsModule_ActivityWorkDetails$WorkDetailsActivitySubcomponent`::class])
abstract class WorkDetailsModule_ActivityWorkDetails private constructor() {

    @Binds
    @IntoMap
    @ClassKey(WorkDetailsActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `WorkDetailsModule_ActivityWorkDetails$WorkDetailsActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
