/*
 * Dagger bindings for the outlet suggest screen. Its interactor and ViewModel join the graph of
 * whichever injector installs this module, along with everything the four included modules bind.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.addressSuggest.di.AddressSuggestScreenModule
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestInteractor
import com.seldevex.dap.mobile.feature.components.outletSuggest.domain.OutletSuggestInteractor
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.viewModel.OutletSuggestViewModel
import com.seldevex.dap.mobile.feature.main.di.ClientScreenBindsModule
import com.seldevex.dap.mobile.feature.project.outletCreate.di.OutletViewModelsModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the outlet suggest screen, and the ViewModels of the address, create and exist
 * routes its NavHost shows.
 */
@Module(includes = [LinkActivityModule::class, AddressSuggestScreenModule::class, OutletViewModelsModule::class,
    ClientScreenBindsModule::class])
/**
 * Dagger installs an included module once per component even when several modules include it.
 * Repeating LinkActivityModule across screen modules therefore does not duplicate its bindings.
 */
abstract class OutletSuggestScreenModule {

    /**
     * Every IOutletSuggestInteractor request receives OutletSuggestInteractor.
     */
    @Binds
    abstract fun bindOutletSuggestInteractor(impl: OutletSuggestInteractor): IOutletSuggestInteractor

    /**
     * The map entry is keyed by the OutletSuggestViewModel class, and keys must stay unique within
     * one component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OutletSuggestViewModel::class)
    abstract fun bindOutletSuggestViewModel(viewModel: OutletSuggestViewModel): ViewModel
}
