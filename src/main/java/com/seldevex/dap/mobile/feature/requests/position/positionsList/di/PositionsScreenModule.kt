/*
 * Serves both position screens from one module. Three bindings route interfaces to their
 * implementations, and two ViewModels go into the class-keyed map. The details screen's interactor
 * and ViewModel are bound here as well, so any component that installs this module can build
 * either screen. LinkActivityModule's bindings come along with it.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsInteractor
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.domain.PositionDetailsInteractor
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.viewModel.PositionDetailsViewModel
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsInteractor
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRepository
import com.seldevex.dap.mobile.feature.requests.position.positionsList.data.PositionsRepository
import com.seldevex.dap.mobile.feature.requests.position.positionsList.domain.PositionsInteractor
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel.PositionsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactors, repository and ViewModels of the position list and position details screens.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class PositionsScreenModule {

    @Binds
    abstract fun bindPositionsInteractor(impl: PositionsInteractor): IPositionsInteractor

    /**
     * Anything that asks for IPositionsRepository gets PositionsRepository.
     */
    @Binds
    abstract fun bindPositionsRepository(impl: PositionsRepository): IPositionsRepository

    /**
     * The details interactor is bound here, in the list module, not in a separate details module.
     */
    @Binds
    abstract fun bindPositionDetailsInteractor(impl: PositionDetailsInteractor): IPositionDetailsInteractor

    /**
     * The class key lets a map-based factory build the list screen's ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PositionsViewModel::class)
    abstract fun bindPositionsViewModel(viewModel: PositionsViewModel): ViewModel

    /**
     * This is the details screen's entry; removing it leaves that screen with no ViewModel to
     * build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PositionDetailsViewModel::class)
    abstract fun bindPositionDetailsViewModel(viewModel: PositionDetailsViewModel): ViewModel
}
