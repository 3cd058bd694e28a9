/*
 * Binds the vacancy card's interactor and repository interfaces to their implementations and puts
 * its ViewModel into the class-keyed ViewModel map. LinkActivityModule comes in through includes,
 * so its bindings join whichever component installs this module.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.data.VacancyCardRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyCardInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The vacancy card's interactor, repository and ViewModel, installed in VacancyCardActivity's injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class VacancyCardScreenModule {

    /**
     * Whoever injects IVacancyCardInteractor gets VacancyCardInteractor, so Dagger must be able to
     * build that class itself.
     */
    @Binds
    abstract fun bindVacancyCardInteractor(impl: VacancyCardInteractor): IVacancyCardInteractor

    /**
     * The repository interface is aliased to its implementation the same way.
     */
    @Binds
    abstract fun bindVacancyCardRepository(impl: VacancyCardRepository): IVacancyCardRepository

    /**
     * Keyed by VacancyCardViewModel's class; Dagger rejects two entries with the same key in one
     * map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VacancyCardViewModel::class)
    abstract fun bindVacancyCardViewModel(viewModel: VacancyCardViewModel): ViewModel
}
