/*
 * Registers the outlet creation ViewModel and the existing-outlet ViewModel in the ViewModel map,
 * each under its own class key, so that a lookup by class finds the right one.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.viewModel.OutletCreateViewModel
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.viewModel.OutletExistViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the OutletViewModelsModule screen, installed in its activity injector.
 */
@Module
internal abstract class OutletViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(OutletCreateViewModel::class)
    abstract fun bindOutletCreateViewModel(viewModel: OutletCreateViewModel): ViewModel

    /**
     * The existing-outlet ViewModel comes from the outletExist package but is registered here as
     * well.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OutletExistViewModel::class)
    abstract fun bindOutletExistViewModel(viewModel: OutletExistViewModel): ViewModel
}
