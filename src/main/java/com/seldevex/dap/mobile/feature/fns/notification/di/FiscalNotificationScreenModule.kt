package com.seldevex.dap.mobile.feature.fns.notification.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.fns.notification.presentation.viewModel.FiscalNotificationViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the fiscal notification screen, installed in its activity injector.
 */
@Module
internal abstract class FiscalNotificationScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(FiscalNotificationViewModel::class)
    abstract fun bindFiscalNotificationViewModel(viewModel: FiscalNotificationViewModel): ViewModel
}
