/*
 * Registers the receipts list and receipt info ViewModels by class in the PaymentReceipts activity
 * graph, which also includes the deeplink module. No fragment injectors are declared here.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.launch.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.viewModel.ReceiptInfoViewModel
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.viewModel.ReceiptsListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the PaymentReceipts screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class PaymentReceiptsScreenModule {

    /**
     * Map entry keyed by ReceiptsListViewModel's class; a duplicate key in one component fails the
     * build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReceiptsListViewModel::class)
    abstract fun bindReceiptsListViewModel(viewModel: ReceiptsListViewModel): ViewModel

    /**
     * Map entry keyed by ReceiptInfoViewModel's class, in the same map as the list ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReceiptInfoViewModel::class)
    abstract fun bindReceiptInfoViewModel(viewModel: ReceiptInfoViewModel): ViewModel
}
