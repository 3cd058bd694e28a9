/*
 * Registers WalletCardViewViewModel by class in the WalletCard activity graph, which also includes
 * the deeplink module. No fragment injectors are declared here.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel.WalletCardViewViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the WalletCard screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class WalletCardScreenModule {

    /**
     * Map entry keyed by WalletCardViewViewModel's class; a duplicate key in the same component
     * fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WalletCardViewViewModel::class)
    abstract fun bindWalletCardViewViewModel(viewModel: WalletCardViewViewModel): ViewModel
}
