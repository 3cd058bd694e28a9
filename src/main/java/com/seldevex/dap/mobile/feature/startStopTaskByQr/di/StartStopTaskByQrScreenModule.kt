package com.seldevex.dap.mobile.feature.startStopTaskByQr.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.viewModel.ReadQrViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.viewModel.StartTaskViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the start/stop by QR screens, installed in their activity injector.
 */
@Module
internal abstract class StartStopTaskByQrScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(ReadQrViewModel::class)
    abstract fun bindReadQrViewModel(viewModel: ReadQrViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StartTaskViewModel::class)
    abstract fun bindStartTaskViewModel(viewModel: StartTaskViewModel): ViewModel
}
