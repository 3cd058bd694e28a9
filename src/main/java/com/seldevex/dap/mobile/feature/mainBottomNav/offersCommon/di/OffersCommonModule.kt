/*
 * Makes OffersCommonActivity injectable through dagger-android: the module installs the activity's
 * own subcomponent, and its factory is put into the injector map under the activity class, where
 * the injection step looks it up.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di

import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the OffersCommonActivity injector subcomponent and puts its factory into the
 * dagger-android injector map under OffersCommonActivity.
 */
@Module(subcomponents = [`OffersCommonModule_OffersCommonActivity$OffersCommonActivitySubcomponent`::class])
abstract class OffersCommonModule_OffersCommonActivity private constructor() {

    /**
     * The activity class is the map key, so only one factory may be bound under it; a second
     * binding with the same key stops the map from being built.
     */
    @Binds
    @IntoMap
    @ClassKey(OffersCommonActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `OffersCommonModule_OffersCommonActivity$OffersCommonActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
