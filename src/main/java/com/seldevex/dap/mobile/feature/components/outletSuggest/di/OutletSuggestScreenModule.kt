package com.seldevex.dap.mobile.feature.components.outletSuggest.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestInteractor
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.OutletSuggestInteractor
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.viewModel.OutletSuggestViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the outlet suggest screen.
 */
@Module(includes = [LinkActivityModule::class])
abstract class OutletSuggestScreenModule {

    @Binds
    abstract fun bindOutletSuggestInteractor(impl: OutletSuggestInteractor): IOutletSuggestInteractor

    @Binds
    @IntoMap
    @ViewModelKey(OutletSuggestViewModel::class)
    abstract fun bindOutletSuggestViewModel(viewModel: OutletSuggestViewModel): ViewModel
}
