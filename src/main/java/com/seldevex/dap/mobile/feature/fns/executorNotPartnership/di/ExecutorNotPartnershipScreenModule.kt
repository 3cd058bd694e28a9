package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.viewModel.ExecutorNotPartnershipViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the no-partnership screen, installed in its activity injector.
 */
@Module
internal abstract class ExecutorNotPartnershipScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(ExecutorNotPartnershipViewModel::class)
    abstract fun bindExecutorNotPartnershipViewModel(viewModel: ExecutorNotPartnershipViewModel): ViewModel
}
