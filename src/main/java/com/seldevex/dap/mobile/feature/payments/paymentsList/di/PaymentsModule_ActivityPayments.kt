package com.seldevex.dap.mobile.feature.payments.paymentsList.di

import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PaymentsActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under PaymentsActivity.
 */
@Module(subcomponents = [`PaymentsModule_ActivityPayments$PaymentsActivitySubcomponent`::class])
abstract class PaymentsModule_ActivityPayments private constructor() {

    @Binds
    @IntoMap
    @ClassKey(PaymentsActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PaymentsModule_ActivityPayments$PaymentsActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
