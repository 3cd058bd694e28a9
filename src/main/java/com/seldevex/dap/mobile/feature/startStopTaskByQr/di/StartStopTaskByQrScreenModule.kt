/*
 * Serves both QR screens from one component: the QR reading and task start interactors resolve to
 * their implementations, and both ViewModels join the class-keyed ViewModel map alongside
 * LinkActivityModule's bindings, so either screen can obtain what it needs from the same graph.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.viewModel.ReadQrViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.viewModel.StartTaskViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.IReadQrInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.interactor.ReadQrInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.domain.interactor.StartTaskInteractor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the start/stop by QR screens, installed in their activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class StartStopTaskByQrScreenModule {

    @Binds
    abstract fun bindReadQrInteractor(impl: ReadQrInteractor): IReadQrInteractor

    /**
     * Dependents of IStartTaskInteractor receive StartTaskInteractor.
     */
    @Binds
    abstract fun bindStartTaskInteractor(impl: StartTaskInteractor): IStartTaskInteractor

    /**
     * Keyed by ReadQrViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReadQrViewModel::class)
    abstract fun bindReadQrViewModel(viewModel: ReadQrViewModel): ViewModel

    /**
     * A separate key for StartTaskViewModel; sharing a key with ReadQrViewModel would fail the
     * graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StartTaskViewModel::class)
    abstract fun bindStartTaskViewModel(viewModel: StartTaskViewModel): ViewModel
}
