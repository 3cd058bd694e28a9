/*
 * Builds the PaymentEdit activity's ViewModel map and fragment injectors. Three ViewModels go into
 * the map by class. PaymentEditFragment and PaymentDocumentsFragment get child injectors here,
 * while PaymentSelectIndividualFragment's injector comes from the included module. All three
 * fragment injectors are children of this graph, so they can reach these map entries.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.ui.PaymentDocumentsFragment
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel.PaymentDocumentsViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.ui.PaymentEditFragment
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.viewModel.PaymentEditViewModel
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.di.PaymentSelectIndividualFeatureModule_CreatePaymentSelectIndividualFragment
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.viewModel.PaymentSelectIndividualViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the PaymentEdit screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, PaymentSelectIndividualFeatureModule_CreatePaymentSelectIndividualFragment::class])
internal abstract class PaymentEditScreenModule {

    /**
     * Map entry for the edit screen ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentEditViewModel::class)
    abstract fun bindPaymentEditViewModel(viewModel: PaymentEditViewModel): ViewModel

    /**
     * The select-individual fragment's subcomponent, declared by the included module, reads this
     * entry as a binding of its parent graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentSelectIndividualViewModel::class)
    abstract fun bindPaymentSelectIndividualViewModel(viewModel: PaymentSelectIndividualViewModel): ViewModel

    /**
     * Map entry for the documents ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentDocumentsViewModel::class)
    abstract fun bindPaymentDocumentsViewModel(viewModel: PaymentDocumentsViewModel): ViewModel

    /**
     * Child injector for the edit fragment; it adds no modules of its own.
     */
    @ContributesAndroidInjector
    abstract fun paymentEditFragment(): PaymentEditFragment

    /**
     * Child injector for the documents fragment; it adds no modules of its own.
     */
    @ContributesAndroidInjector
    abstract fun paymentDocumentsFragment(): PaymentDocumentsFragment
}
