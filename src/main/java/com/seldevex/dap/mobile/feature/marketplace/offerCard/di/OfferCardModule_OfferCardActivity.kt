package com.seldevex.dap.mobile.feature.marketplace.offerCard.di

import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the OfferCardActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under OfferCardActivity.
 */
@Module(subcomponents = [`OfferCardModule_OfferCardActivity$OfferCardActivitySubcomponent`::class])
abstract class OfferCardModule_OfferCardActivity private constructor() {

    @Binds
    @IntoMap
    @ClassKey(OfferCardActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `OfferCardModule_OfferCardActivity$OfferCardActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
