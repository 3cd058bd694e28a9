/*
 * Adds the tax access error ViewModel to the class-keyed map. The link and executor-features
 * modules arrive alongside it through includes.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel.FNSAccessErrorViewModel
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the tax access error screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class FNSAccessErrorScreenModule {

    /**
     * The entry is keyed by its own class. A second entry with this key in the same component
     * fails Dagger validation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FNSAccessErrorViewModel::class)
    abstract fun bindFNSAccessErrorViewModel(viewModel: FNSAccessErrorViewModel): ViewModel
}
