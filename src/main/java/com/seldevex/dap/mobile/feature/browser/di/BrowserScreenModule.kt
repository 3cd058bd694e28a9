/*
 * Binds the browser screen's interactor and adds BrowserViewModel to the ViewModel map. It is
 * installed through BrowserModule's activity injector, together with LinkActivityModule.
 */
package com.seldevex.dap.mobile.feature.browser.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.browser.IBrowserInteractor
import com.seldevex.dap.mobile.feature.browser.domain.BrowserInteractor
import com.seldevex.dap.mobile.feature.browser.presentation.viewModel.BrowserViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the browser screen.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class BrowserScreenModule {

    /**
     * Requests for IBrowserInteractor get BrowserInteractor.
     */
    @Binds
    abstract fun bindBrowserInteractor(impl: BrowserInteractor): IBrowserInteractor

    /**
     * Keyed by BrowserViewModel, the class the ViewModelProvider.Factory is asked for.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BrowserViewModel::class)
    abstract fun bindBrowserViewModel(viewModel: BrowserViewModel): ViewModel
}
