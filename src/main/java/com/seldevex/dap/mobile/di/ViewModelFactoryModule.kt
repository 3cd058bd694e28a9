package com.seldevex.dap.mobile.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.seldevex.dap.mobile.core.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds

/**
 * The factory every screen gets as its injected ViewModelProvider.Factory; the ViewModels come
 * from the @ViewModelKey map the feature modules contribute to.
 */
@Module
abstract class ViewModelFactoryModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /** Declares the map, so it exists even before any feature contributes to it. */
    @Multibinds
    abstract fun viewModels(): Map<Class<out ViewModel>, ViewModel>
}
