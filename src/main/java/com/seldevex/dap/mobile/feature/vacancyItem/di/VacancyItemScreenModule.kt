/*
 * Builds the vacancy invitation graph: the interactor and repository interfaces resolve to their
 * implementations, and VacancyItemViewModel joins the class-keyed ViewModel map, with
 * LinkActivityModule's bindings included.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemInteractor
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRepository
import com.seldevex.dap.mobile.feature.vacancyItem.data.VacancyItemRepository
import com.seldevex.dap.mobile.feature.vacancyItem.domain.VacancyItemInteractor
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.VacancyItemViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor, repository and ViewModel of the vacancy invitation screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class VacancyItemScreenModule {

    @Binds
    abstract fun bindVacancyItemInteractor(impl: VacancyItemInteractor): IVacancyItemInteractor

    /**
     * Code depending on IVacancyItemRepository gets VacancyItemRepository.
     */
    @Binds
    abstract fun bindVacancyItemRepository(impl: VacancyItemRepository): IVacancyItemRepository

    /**
     * Keyed by VacancyItemViewModel::class; duplicate keys fail the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VacancyItemViewModel::class)
    abstract fun bindVacancyItemViewModel(viewModel: VacancyItemViewModel): ViewModel
}
