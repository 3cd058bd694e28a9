/*
 * Binds the about screen's interactor to its implementation and adds its ViewModel to the shared
 * map, with LinkActivityModule included.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.di

import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.aboutVentra.presentation.viewModel.AboutVentraViewModel
import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraInteractor
import com.seldevex.dap.mobile.feature.aboutVentra.domain.AboutVentraInteractor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the about screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class AboutVentraScreenModule {

    /**
     * Requests for IAboutVentraInteractor, such as AboutVentraViewModel's constructor, get
     * AboutVentraInteractor.
     */
    @Binds
    abstract fun bindAboutVentraInteractor(impl: AboutVentraInteractor): IAboutVentraInteractor

    /**
     * Lets the injected ViewModelProvider.Factory build AboutVentraViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AboutVentraViewModel::class)
    abstract fun bindAboutVentraViewModel(viewModel: AboutVentraViewModel): ViewModel
}
