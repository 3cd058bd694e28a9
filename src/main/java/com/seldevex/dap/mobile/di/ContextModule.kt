/*
 * Wires the developer view into Dagger. Its interactor and repository interfaces resolve to their
 * implementations, and its ViewModel joins the @ViewModelKey map that the shared
 * ViewModelProvider.Factory reads. The two included modules register AndroidInjector factories for
 * DeveloperViewFragment and DeveloperViewProvider. dagger-android picks a factory by the exact
 * runtime class of the object being injected, so each key must name the concrete class.
 */
package com.seldevex.dap.mobile.di

import androidx.lifecycle.ViewModel

import com.seldevex.dap.mobile.developerview.data.DeveloperViewRepository
import com.seldevex.dap.mobile.developerview.domain.DeveloperViewInteractor
import com.seldevex.dap.mobile.developerview.presentation.IDeveloperViewInteractor
import com.seldevex.dap.mobile.developerview.presentation.IDeveloperViewRepository
import com.seldevex.dap.mobile.developerview.presentation.provider.DeveloperViewProvider
import com.seldevex.dap.mobile.developerview.presentation.view.DeveloperViewFragment
import com.seldevex.dap.mobile.developerview.presentation.viewmodel.DeveloperViewViewModel

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/** Developer view: its fragment, its provider and the bindings behind its ViewModel. */
@Module(includes = [ContextModule_DeveloperViewFragmentInjector::class, ContextModule_DeveloperViewProvider::class])
abstract class ContextModule {
    /**
     * Anything that asks for IDeveloperViewInteractor gets DeveloperViewInteractor, so Dagger must
     * be able to build that class itself.
     */
    @Binds
    abstract fun bindDeveloperViewInteractor(interactor: DeveloperViewInteractor): IDeveloperViewInteractor

    @Binds
    abstract fun bindDeveloperViewRepository(repository: DeveloperViewRepository): IDeveloperViewRepository

    /**
     * A second binding with this key in the same component is a Dagger build error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeveloperViewViewModel::class)
    abstract fun bindDeveloperViewViewModel(viewModel: DeveloperViewViewModel): ViewModel
}

@Module(subcomponents = [`ContextModule_DeveloperViewFragmentInjector$DeveloperViewFragmentSubcomponent`::class])
abstract class ContextModule_DeveloperViewFragmentInjector {
    /**
     * A subclass of DeveloperViewFragment finds no entry under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperViewFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ContextModule_DeveloperViewFragmentInjector$DeveloperViewFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}

@Module(subcomponents = [`ContextModule_DeveloperViewProvider$DeveloperViewProviderSubcomponent`::class])
abstract class ContextModule_DeveloperViewProvider {
    @Binds
    @IntoMap
    @ClassKey(DeveloperViewProvider::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ContextModule_DeveloperViewProvider$DeveloperViewProviderSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
