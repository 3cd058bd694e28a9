/*
 * Maps IRateInteractor to RateInteractor, adds RateViewModel to the ViewModel map and gives
 * RateFragment an injector. Installing this module also brings in the bindings of
 * LinkActivityModule.
 */
package com.seldevex.dap.mobile.feature.work.rate.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.rate.presentation.view.RateFragment
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.RateViewModel
import com.seldevex.dap.mobile.feature.work.rate.IRateInteractor
import com.seldevex.dap.mobile.feature.work.rate.domain.RateInteractor
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the rating flow and the injector of its fragment, installed in the activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class RateScreenModule {

    /**
     * Dagger must be able to construct RateInteractor for this alias to resolve.
     */
    @Binds
    abstract fun bindRateInteractor(impl: RateInteractor): IRateInteractor

    /**
     * Keyed by the class of RateViewModel, so a factory that reads the map can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RateViewModel::class)
    abstract fun bindRateViewModel(viewModel: RateViewModel): ViewModel

    /**
     * The subcomponent for RateFragment is a child of the installing component, so the fragment
     * sees these bindings.
     */
    @ContributesAndroidInjector
    abstract fun rateFragment(): RateFragment
}
