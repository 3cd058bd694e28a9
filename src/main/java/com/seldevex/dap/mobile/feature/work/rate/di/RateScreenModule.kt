package com.seldevex.dap.mobile.feature.work.rate.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.work.rate.presentation.view.RateFragment
import com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel.RateViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels of the rating flow and the injector of its fragment, installed in the activity injector.
 */
@Module
internal abstract class RateScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(RateViewModel::class)
    abstract fun bindRateViewModel(viewModel: RateViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun rateFragment(): RateFragment
}
