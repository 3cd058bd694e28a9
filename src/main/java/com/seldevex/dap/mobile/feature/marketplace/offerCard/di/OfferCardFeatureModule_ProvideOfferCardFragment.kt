/*
 * Declares the FragmentOfferCard injector subcomponent as a child of whatever component includes
 * this module. It maps the subcomponent's factory under the fragment's class, which is where
 * dagger-android looks when the fragment is injected.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.di

import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.FragmentOfferCard
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the FragmentOfferCard injector subcomponent and puts its factory into the dagger-android
 * injector map under FragmentOfferCard.
 */
@Module(subcomponents = [`OfferCardFeatureModule_ProvideOfferCardFragment$FragmentOfferCardSubcomponent`::class])
abstract class OfferCardFeatureModule_ProvideOfferCardFragment private constructor() {

    /**
     * The factory is widened to AndroidInjector.Factory<*> so it fits the shared injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentOfferCard::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `OfferCardFeatureModule_ProvideOfferCardFragment$FragmentOfferCardSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
