/*
 * Hooks WorkDetailsFragment into dagger-android. The listed subcomponent becomes a child of
 * whichever component installs this module. The class holds only an abstract binding and is never
 * instantiated.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.di

import com.seldevex.dap.mobile.feature.work.workDetails.presentation.view.WorkDetailsFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the WorkDetailsFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under WorkDetailsFragment.
 */
@Module(subcomponents = [`WorkDetailsFeatureModule_WorkDetailsFragment$WorkDetailsFragmentSubcomponent`::class])
abstract class WorkDetailsFeatureModule_WorkDetailsFragment private constructor() {

    /**
     * Puts the subcomponent's Factory into the class-keyed injector map used when
     * WorkDetailsFragment is injected. A duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(WorkDetailsFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `WorkDetailsFeatureModule_WorkDetailsFragment$WorkDetailsFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
