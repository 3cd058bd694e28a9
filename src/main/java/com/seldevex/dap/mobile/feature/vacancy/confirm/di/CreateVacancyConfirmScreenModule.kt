/*
 * Builds the confirmation flow graph: the interactors of the confirmation and of its final step,
 * plus the confirmation repository, resolve to their implementations, and both ViewModels join the
 * class-keyed ViewModel map. Because this module is installed in the activity's subcomponent,
 * these bindings are visible to both fragment subcomponents declared there.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmInteractor
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmRepository
import com.seldevex.dap.mobile.feature.vacancy.confirm.data.CreateVacancyConfirmRepository
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.CreateVacancyConfirmInteractor
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.CreateVacancyConfirmViewModel
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.ICreateVacancyConfirmFinalInteractor
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.domain.CreateVacancyConfirmFinalInteractor
import com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.viewModel.CreateVacancyConfirmFinalViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactors, repository and ViewModels of the shift request confirmation and its final step.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class CreateVacancyConfirmScreenModule {

    @Binds
    abstract fun bindCreateVacancyConfirmInteractor(impl: CreateVacancyConfirmInteractor): ICreateVacancyConfirmInteractor

    /**
     * Only the confirmation step gets a repository binding in this module; the final step has no
     * repository of its own here.
     */
    @Binds
    abstract fun bindCreateVacancyConfirmRepository(impl: CreateVacancyConfirmRepository): ICreateVacancyConfirmRepository

    /**
     * The final step's interactor, bound in the same component as the first step.
     */
    @Binds
    abstract fun bindCreateVacancyConfirmFinalInteractor(impl: CreateVacancyConfirmFinalInteractor): ICreateVacancyConfirmFinalInteractor

    /**
     * Keyed by CreateVacancyConfirmViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreateVacancyConfirmViewModel::class)
    abstract fun bindCreateVacancyConfirmViewModel(viewModel: CreateVacancyConfirmViewModel): ViewModel

    /**
     * A separate key for the final step's ViewModel; the two entries must stay distinct or the
     * graph fails.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreateVacancyConfirmFinalViewModel::class)
    abstract fun bindCreateVacancyConfirmFinalViewModel(viewModel: CreateVacancyConfirmFinalViewModel): ViewModel
}
