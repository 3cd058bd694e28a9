/*
 * Adds the fiscal notification ViewModel to the class-keyed map. The link and executor-features
 * modules arrive alongside it through includes.
 */
package com.seldevex.dap.mobile.feature.fns.notification.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.fns.notification.presentation.viewModel.FiscalNotificationViewModel
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the fiscal notification screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class FiscalNotificationScreenModule {

    /**
     * The entry is keyed by its own class. Its dependencies come from the included modules or the
     * enclosing graph, since nothing else is bound here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FiscalNotificationViewModel::class)
    abstract fun bindFiscalNotificationViewModel(viewModel: FiscalNotificationViewModel): ViewModel
}
