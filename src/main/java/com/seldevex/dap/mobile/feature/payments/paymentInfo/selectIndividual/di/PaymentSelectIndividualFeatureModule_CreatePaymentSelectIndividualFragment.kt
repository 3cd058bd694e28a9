/*
 * Connects PaymentSelectIndividualFragment to dagger-android. PaymentEditScreenModule includes
 * this module, so the fragment's subcomponent is a child of the edit activity graph and gets its
 * ViewModel map.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.di

import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.ui.PaymentSelectIndividualFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PaymentSelectIndividualFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under PaymentSelectIndividualFragment.
 */
@Module(subcomponents = [`PaymentSelectIndividualFeatureModule_CreatePaymentSelectIndividualFragment$PaymentSelectIndividualFragmentSubcomponent`::class])
abstract class PaymentSelectIndividualFeatureModule_CreatePaymentSelectIndividualFragment private constructor() {

    /**
     * Dagger only uses this abstract binding; the private constructor blocks creating the class.
     * The factory is found by the fragment's exact class, so a subclass would get none.
     */
    @Binds
    @IntoMap
    @ClassKey(PaymentSelectIndividualFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PaymentSelectIndividualFeatureModule_CreatePaymentSelectIndividualFragment$PaymentSelectIndividualFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
