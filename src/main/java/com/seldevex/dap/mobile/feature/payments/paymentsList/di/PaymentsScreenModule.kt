/*
 * Registers PaymentsViewModel by class in the payments activity graph, which also includes the
 * deeplink module.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.viewModel.PaymentsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the Payments screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class PaymentsScreenModule {

    /**
     * Map entry keyed by PaymentsViewModel's class; a duplicate key in one component fails the
     * build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentsViewModel::class)
    abstract fun bindPaymentsViewModel(viewModel: PaymentsViewModel): ViewModel
}
