package com.seldevex.dap.mobile.feature.fns.fnsAccessError.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.FNSAccessErrorViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the tax access error screen, installed in its activity injector.
 */
@Module
internal abstract class FNSAccessErrorScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(FNSAccessErrorViewModel::class)
    abstract fun bindFNSAccessErrorViewModel(viewModel: FNSAccessErrorViewModel): ViewModel
}
