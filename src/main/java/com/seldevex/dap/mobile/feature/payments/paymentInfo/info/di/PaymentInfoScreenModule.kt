/*
 * Registers the PaymentInfo and PaymentCheck ViewModels by class and creates child injectors for
 * their two fragments. Those injectors inherit this activity graph, which also includes the
 * deeplink module.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.payments.paymentInfo.check.ui.PaymentCheckFragment
import com.seldevex.dap.mobile.feature.payments.paymentInfo.check.viewModel.PaymentCheckViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.ui.PaymentInfoFragment
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel.PaymentInfoViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the PaymentInfo screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class PaymentInfoScreenModule {

    /**
     * Map entry keyed by PaymentInfoViewModel's class; a duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentInfoViewModel::class)
    abstract fun bindPaymentInfoViewModel(viewModel: PaymentInfoViewModel): ViewModel

    /**
     * Map entry for the check ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentCheckViewModel::class)
    abstract fun bindPaymentCheckViewModel(viewModel: PaymentCheckViewModel): ViewModel

    /**
     * Generated child subcomponent that injects PaymentInfoFragment from this graph.
     */
    @ContributesAndroidInjector
    abstract fun paymentInfoFragment(): PaymentInfoFragment

    /**
     * Generated child subcomponent that injects PaymentCheckFragment from this graph.
     */
    @ContributesAndroidInjector
    abstract fun paymentCheckFragment(): PaymentCheckFragment
}
