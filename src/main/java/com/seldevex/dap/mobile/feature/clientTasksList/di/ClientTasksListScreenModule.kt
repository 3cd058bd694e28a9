/*
 * Puts ClientTasksListViewModel into the class-keyed ViewModel map and, by including
 * LinkActivityModule, brings the link interactor binding into whichever graph installs this
 * module.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.clientTasksList.viewModel.ClientTasksListViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the ClientTasksList screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ClientTasksListScreenModule {

    /**
     * The map entry is keyed by ClientTasksListViewModel's class, so a second contribution with
     * the same key in one graph fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ClientTasksListViewModel::class)
    abstract fun bindClientTasksListViewModel(viewModel: ClientTasksListViewModel): ViewModel
}
