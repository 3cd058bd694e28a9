/*
 * Bindings for the launch activity injector: two interface bindings and three class-keyed
 * ViewModels. The launch screen, the force-update flow and the server-error dialog all resolve
 * from that one injector, next to LinkActivityModule's bindings.
 */
package com.seldevex.dap.mobile.feature.launch.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateInteractor
import com.seldevex.dap.mobile.feature.forceUpdate.domain.ForceUpdateInteractor
import com.seldevex.dap.mobile.feature.forceUpdate.viewModel.ForceUpdateViewModel
import com.seldevex.dap.mobile.feature.launch.ILaunchInteractor
import com.seldevex.dap.mobile.feature.launch.domain.LaunchInteractor
import com.seldevex.dap.mobile.feature.launch.viewModel.LaunchViewModel
import com.seldevex.dap.mobile.feature.serverErrorDialog.viewModel.ServerErrorDialogViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactors and ViewModels of the launch, force-update and server-error screens.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class LaunchScreenModule {

    /**
     * Every ILaunchInteractor request receives LaunchInteractor.
     */
    @Binds
    abstract fun bindLaunchInteractor(impl: LaunchInteractor): ILaunchInteractor

    /**
     * Every IForceUpdateInteractor request receives ForceUpdateInteractor. LaunchModule installs
     * ForceUpdateRouterModule next to this module.
     */
    @Binds
    abstract fun bindForceUpdateInteractor(impl: ForceUpdateInteractor): IForceUpdateInteractor

    /**
     * Map entry for the launch screen's ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LaunchViewModel::class)
    abstract fun bindLaunchViewModel(viewModel: LaunchViewModel): ViewModel

    /**
     * No interactor is bound for the server-error dialog here, so its ViewModel takes its
     * dependencies from the enclosing graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ServerErrorDialogViewModel::class)
    abstract fun bindServerErrorDialogViewModel(viewModel: ServerErrorDialogViewModel): ViewModel

    /**
     * ViewModel entry for the force-update flow, which can inject IForceUpdateInteractor bound
     * above in the same component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForceUpdateViewModel::class)
    abstract fun bindForceUpdateViewModel(viewModel: ForceUpdateViewModel): ViewModel
}
