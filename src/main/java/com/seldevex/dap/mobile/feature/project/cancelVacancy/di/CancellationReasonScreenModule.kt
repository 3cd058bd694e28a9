/*
 * Only LinkActivityModule is included here, so the graph gets its bindings plus this module's one
 * ViewModel entry.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.viewModel.CancellationReasonViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the CancellationReason screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class CancellationReasonScreenModule {

    /**
     * Aliases CancellationReasonViewModel into the map by class, which requires the concrete class
     * to be injectable.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CancellationReasonViewModel::class)
    abstract fun bindCancellationReasonViewModel(viewModel: CancellationReasonViewModel): ViewModel
}
