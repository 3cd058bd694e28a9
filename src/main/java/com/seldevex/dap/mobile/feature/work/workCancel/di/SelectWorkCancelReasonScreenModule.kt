/*
 * Maps ISelectWorkCancelReasonInteractor to its implementation and adds
 * SelectWorkCancelReasonViewModel to the ViewModel map. It declares no fragment injector, and it
 * pulls in the bindings of LinkActivityModule.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel.SelectWorkCancelReasonViewModel
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonInteractor
import com.seldevex.dap.mobile.feature.work.workCancel.domain.SelectWorkCancelReasonInteractor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the cancel reason screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class SelectWorkCancelReasonScreenModule {

    /**
     * Dagger must be able to construct SelectWorkCancelReasonInteractor for this alias to resolve.
     */
    @Binds
    abstract fun bindSelectWorkCancelReasonInteractor(impl: SelectWorkCancelReasonInteractor): ISelectWorkCancelReasonInteractor

    /**
     * SelectWorkCancelReasonActivity obtains this through viewModelFactory.
     * SelectWorkCancelScreenViewModel comes from the default factory and needs no entry here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectWorkCancelReasonViewModel::class)
    abstract fun bindSelectWorkCancelReasonViewModel(viewModel: SelectWorkCancelReasonViewModel): ViewModel
}
