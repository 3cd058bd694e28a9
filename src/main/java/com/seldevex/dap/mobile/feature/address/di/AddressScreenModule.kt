/*
 * Binds the address screen's interactor to its implementation and adds AddressViewModel to the
 * shared ViewModel map, with LinkActivityModule included alongside.
 */
package com.seldevex.dap.mobile.feature.address.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.address.IAddressInteractor
import com.seldevex.dap.mobile.feature.address.domain.AddressInteractor
import com.seldevex.dap.mobile.feature.address.presentation.viewModel.AddressViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the address screen.
 */
@Module(includes = [LinkActivityModule::class])
abstract class AddressScreenModule {

    /**
     * Requests for IAddressInteractor get AddressInteractor, which Dagger must be able to
     * construct.
     */
    @Binds
    abstract fun bindAddressInteractor(impl: AddressInteractor): IAddressInteractor

    /**
     * Makes AddressViewModel available to the injected ViewModelProvider.Factory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddressViewModel::class)
    abstract fun bindAddressViewModel(viewModel: AddressViewModel): ViewModel
}
