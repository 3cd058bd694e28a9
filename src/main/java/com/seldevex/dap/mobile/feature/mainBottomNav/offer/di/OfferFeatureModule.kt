package com.seldevex.dap.mobile.feature.mainBottomNav.offer.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.router.OfferRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.ui.OfferFragment
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.viewModel.OfferViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Injector of the offer's quick-preview sheet that the offers' router shows over MainActivity, and its view model,
 * which the sheet takes from MainActivity's graph (interactor and repository are bound there, the router here).
 */
@Module(includes = [OfferSheetRouterModule::class])
abstract class OfferFeatureModule {

    @ContributesAndroidInjector
    abstract fun offerFragment(): OfferFragment

    @Binds
    @IntoMap
    @ViewModelKey(OfferViewModel::class)
    abstract fun bindOfferViewModel(viewModel: OfferViewModel): ViewModel
}

/** The sheet's router acts through MainActivity, the activity the sheet is shown over. */
@Module
class OfferSheetRouterModule {

    @Provides
    fun provideRouter(activity: MainActivity): IOfferRouter = OfferRouter(activity)
}
