/*
 * Builds the shift details graph: the interactor and repository interfaces resolve to their
 * implementations, and the ViewModel joins the class-keyed ViewModel map alongside
 * LinkActivityModule's bindings.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyInteractor
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRepository
import com.seldevex.dap.mobile.feature.requests.vacancyItem.data.RequestsVacancyRepository
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.RequestsVacancyInteractor
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.RequestsVacancyViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor, repository and ViewModel of the shift details screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class RequestsVacancyScreenModule {

    @Binds
    abstract fun bindRequestsVacancyInteractor(impl: RequestsVacancyInteractor): IRequestsVacancyInteractor

    /**
     * Dependents of IRequestsVacancyRepository receive RequestsVacancyRepository; a new
     * implementation only needs this line changed.
     */
    @Binds
    abstract fun bindRequestsVacancyRepository(impl: RequestsVacancyRepository): IRequestsVacancyRepository

    /**
     * Keyed by RequestsVacancyViewModel::class; a duplicate key in one component fails the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RequestsVacancyViewModel::class)
    abstract fun bindRequestsVacancyViewModel(viewModel: RequestsVacancyViewModel): ViewModel
}
