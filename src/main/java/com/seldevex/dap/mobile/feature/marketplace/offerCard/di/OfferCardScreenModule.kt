/*
 * Binds the offer card's interactor and repository interfaces and puts OfferCardViewModel into the
 * class-keyed ViewModel map. LinkActivityModule comes along through includes.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRepository
import com.seldevex.dap.mobile.feature.marketplace.offerCard.data.OfferCardRepository
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.OfferCardInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor, repository and ViewModel of the offer card screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class OfferCardScreenModule {

    /**
     * The IOfferCardInteractor parameter of OfferCardViewModel is satisfied by OfferCardInteractor
     * through this alias.
     */
    @Binds
    abstract fun bindOfferCardInteractor(impl: OfferCardInteractor): IOfferCardInteractor

    /**
     * The repository interface is aliased to its implementation the same way.
     */
    @Binds
    abstract fun bindOfferCardRepository(impl: OfferCardRepository): IOfferCardRepository

    /**
     * Keyed by OfferCardViewModel's class; a duplicate key would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OfferCardViewModel::class)
    abstract fun bindOfferCardViewModel(viewModel: OfferCardViewModel): ViewModel
}
