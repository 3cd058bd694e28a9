package com.seldevex.dap.mobile.feature.aboutVentra.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the about screen, installed in its activity injector.
 */
@Module
internal abstract class AboutVentraScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(AboutVentraViewModel::class)
    abstract fun bindAboutVentraViewModel(viewModel: AboutVentraViewModel): ViewModel
}
