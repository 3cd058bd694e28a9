/*
 * Puts the no-partnership ViewModel into the class-keyed ViewModel map. It also brings in the link
 * and executor-features bindings for whichever component installs the module.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.viewModel.ExecutorNotPartnershipViewModel
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the no-partnership screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class ExecutorNotPartnershipScreenModule {

    /**
     * The entry is keyed by its own class. No interactor is bound here, so the ViewModel's
     * dependencies must come from the included modules or the enclosing graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExecutorNotPartnershipViewModel::class)
    abstract fun bindExecutorNotPartnershipViewModel(viewModel: ExecutorNotPartnershipViewModel): ViewModel
}
