/*
 * Builds the worker's activity screen graph: the interactor and repository interfaces resolve to
 * their implementations, and the ViewModel joins the class-keyed ViewModel map alongside
 * LinkActivityModule's bindings.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerInteractor
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRepository
import com.seldevex.dap.mobile.feature.requests.workActivity.data.RequestWorkerRepository
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.RequestsWorkerInteractor
import com.seldevex.dap.mobile.feature.requests.workActivity.viewModel.RequestWorkerViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor, repository and ViewModel of the worker's activity screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class RequestWorkerScreenModule {

    @Binds
    abstract fun bindRequestWorkerInteractor(impl: RequestsWorkerInteractor): IRequestWorkerInteractor

    /**
     * Dependents of IRequestWorkerRepository receive RequestWorkerRepository.
     */
    @Binds
    abstract fun bindRequestWorkerRepository(impl: RequestWorkerRepository): IRequestWorkerRepository

    /**
     * Stored as plain ViewModel; the RequestWorkerViewModel class key tells the entries apart.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RequestWorkerViewModel::class)
    abstract fun bindRequestWorkerViewModel(viewModel: RequestWorkerViewModel): ViewModel
}
