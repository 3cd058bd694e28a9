package com.seldevex.dap.mobile.feature.work.workCancel.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.SelectWorkCancelReasonViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the cancel reason screen, installed in its activity injector.
 */
@Module
internal abstract class SelectWorkCancelReasonScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(SelectWorkCancelReasonViewModel::class)
    abstract fun bindSelectWorkCancelReasonViewModel(viewModel: SelectWorkCancelReasonViewModel): ViewModel
}
