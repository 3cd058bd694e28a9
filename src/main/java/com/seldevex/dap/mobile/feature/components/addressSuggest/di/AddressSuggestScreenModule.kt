/*
 * Binds the address suggest interactor interface and adds AddressSuggestViewModel to the ViewModel
 * map, and it includes LinkActivityModule so the link interactor comes with it.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestInteractor
import com.seldevex.dap.mobile.feature.components.addressSuggest.domain.AddressSuggestInteractor
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel.AddressSuggestViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the address suggest screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class AddressSuggestScreenModule {

    /**
     * Requests for IAddressSuggestInteractor get AddressSuggestInteractor, which Dagger must be
     * able to build from the graph.
     */
    @Binds
    abstract fun bindAddressSuggestInteractor(impl: AddressSuggestInteractor): IAddressSuggestInteractor

    /**
     * The entry is keyed by AddressSuggestViewModel's class, and that key must be unique within
     * the merged map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddressSuggestViewModel::class)
    abstract fun bindAddressSuggestViewModel(viewModel: AddressSuggestViewModel): ViewModel
}
