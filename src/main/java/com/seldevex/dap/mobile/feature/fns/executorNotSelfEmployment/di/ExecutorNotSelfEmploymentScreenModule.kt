/*
 * Adds the not-self-employed ViewModel to the class-keyed map. Through includes, it also installs
 * LinkActivityModule and ExecutorFeaturesActivityBindsModule in the same component.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.viewModel.ExecutorNotSelfEmploymentViewModel
import com.seldevex.dap.mobile.feature.profile.di.ExecutorFeaturesActivityBindsModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the not-self-employed screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class, ExecutorFeaturesActivityBindsModule::class])
internal abstract class ExecutorNotSelfEmploymentScreenModule {

    /**
     * The entry is keyed by its own class. Anything this ViewModel injects must resolve from the
     * included modules or the wider graph, because nothing else is bound here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ExecutorNotSelfEmploymentViewModel::class)
    abstract fun bindExecutorNotSelfEmploymentViewModel(viewModel: ExecutorNotSelfEmploymentViewModel): ViewModel
}
