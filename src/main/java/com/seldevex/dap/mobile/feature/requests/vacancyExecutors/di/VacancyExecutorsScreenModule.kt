/*
 * Wires the invite executors screen. It binds the interactor and repository interfaces to their
 * implementations and puts the ViewModel into the class-keyed map, with LinkActivityModule
 * included. The installing component must provide whatever these implementations need.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsInteractor
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRepository
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.data.VacancyExecutorsRepository
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.VacancyExecutorsInteractor
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.viewModel.VacancyExecutorsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor, repository and ViewModel of the invite executors screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class VacancyExecutorsScreenModule {

    /**
     * Anything that asks for IVacancyExecutorsInteractor gets VacancyExecutorsInteractor, which
     * must have an injectable constructor.
     */
    @Binds
    abstract fun bindVacancyExecutorsInteractor(impl: VacancyExecutorsInteractor): IVacancyExecutorsInteractor

    /**
     * Anything that asks for IVacancyExecutorsRepository gets VacancyExecutorsRepository.
     */
    @Binds
    abstract fun bindVacancyExecutorsRepository(impl: VacancyExecutorsRepository): IVacancyExecutorsRepository

    /**
     * Without this keyed entry, a map-based factory cannot build the screen's ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VacancyExecutorsViewModel::class)
    abstract fun bindVacancyExecutorsViewModel(viewModel: VacancyExecutorsViewModel): ViewModel
}
