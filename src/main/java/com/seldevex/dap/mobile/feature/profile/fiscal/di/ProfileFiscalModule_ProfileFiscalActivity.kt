/*
 * The listed subcomponent becomes a child of the installing component, so the tax status activity
 * sees parent bindings. The private constructor leaves only the abstract binding.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.di

import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.ProfileFiscalActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ProfileFiscalActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under ProfileFiscalActivity.
 */
@Module(subcomponents = [`ProfileFiscalModule_ProfileFiscalActivity$ProfileFiscalActivitySubcomponent`::class])
abstract class ProfileFiscalModule_ProfileFiscalActivity private constructor() {

    /**
     * Keyed by ProfileFiscalActivity, so dagger-android finds this factory for that class. Two
     * entries with the same key would not build.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileFiscalActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ProfileFiscalModule_ProfileFiscalActivity$ProfileFiscalActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
