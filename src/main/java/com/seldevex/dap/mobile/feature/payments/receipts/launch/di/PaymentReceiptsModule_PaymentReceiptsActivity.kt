/*
 * Connects PaymentReceiptsActivity to dagger-android. Whichever graph installs this module becomes
 * the parent of the activity's injector subcomponent.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.launch.di

import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the PaymentReceiptsActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under PaymentReceiptsActivity.
 */
@Module(subcomponents = [`PaymentReceiptsModule_PaymentReceiptsActivity$PaymentReceiptsActivitySubcomponent`::class])
abstract class PaymentReceiptsModule_PaymentReceiptsActivity private constructor() {

    /**
     * The private constructor leaves only this abstract binding for Dagger to read. The factory is
     * found by the activity's exact runtime class, so a subclass of PaymentReceiptsActivity would
     * get no injector.
     */
    @Binds
    @IntoMap
    @ClassKey(PaymentReceiptsActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `PaymentReceiptsModule_PaymentReceiptsActivity$PaymentReceiptsActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
