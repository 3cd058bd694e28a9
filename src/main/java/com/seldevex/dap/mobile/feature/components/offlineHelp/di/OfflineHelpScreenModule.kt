/*
 * Dagger bindings for the offline help sheet, which LaunchModule installs in the injector it
 * contributes for OfflineHelpFragment.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.offlineHelp.IOfflineHelpInteractor
import com.seldevex.dap.mobile.feature.components.offlineHelp.domain.OfflineHelpInteractor
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.viewModel.OfflineHelpViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the offline help sheet.
 */
@Module
abstract class OfflineHelpScreenModule {

    /**
     * Every IOfflineHelpInteractor request receives OfflineHelpInteractor, which Dagger must be
     * able to build in the same component.
     */
    @Binds
    abstract fun bindOfflineHelpInteractor(impl: OfflineHelpInteractor): IOfflineHelpInteractor

    /**
     * Adds the ViewModel to the map keyed by its class. A second entry with the same key in one
     * component fails Dagger validation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OfflineHelpViewModel::class)
    abstract fun bindOfflineHelpViewModel(viewModel: OfflineHelpViewModel): ViewModel
}
