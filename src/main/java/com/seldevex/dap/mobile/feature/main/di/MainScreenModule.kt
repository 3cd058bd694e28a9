/*
 * Supplies the Main activity's graph with its interactor, the projects router and four ViewModels,
 * and nests a ProjectSettingsFragment injector under that graph. The four ViewModels go into one
 * multibound map keyed by class, where a ViewModel of a given class can be looked up.
 * LinkActivityModule's bindings come along through includes.
 */
package com.seldevex.dap.mobile.feature.main.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.components.infoMessages.viewModel.InfoMessagesViewModel
import com.seldevex.dap.mobile.feature.main.viewModel.MainViewModel
import com.seldevex.dap.mobile.feature.project.projectSettings.presentation.view.ProjectSettingsFragment
import com.seldevex.dap.mobile.feature.project.projectSettings.presentation.viewModel.ProjectSettingsViewModel
import com.seldevex.dap.mobile.feature.projects.IProjectsRouter
import com.seldevex.dap.mobile.feature.projects.router.ProjectsRouter
import com.seldevex.dap.mobile.feature.projects.viewModel.ProjectsViewModel
import com.seldevex.dap.mobile.feature.main.IMainInteractor
import com.seldevex.dap.mobile.feature.main.domain.MainInteractor
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the Main screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class MainScreenModule {

    /**
     * This is feature.main's IMainInteractor, not the mainBottomNav interface of the same simple
     * name.
     */
    @Binds
    abstract fun bindMainInteractor(impl: MainInteractor): IMainInteractor

    /**
     * IProjectsRouter resolves only in graphs that install this module or bind it elsewhere.
     */
    @Binds
    abstract fun bindProjectsRouter(impl: ProjectsRouter): IProjectsRouter

    /**
     * Map key is MainViewModel::class; two entries with the same key in one graph fail the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    /**
     * Adds ProjectsViewModel to the same class-keyed map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProjectsViewModel::class)
    abstract fun bindProjectsViewModel(viewModel: ProjectsViewModel): ViewModel

    /**
     * ProjectSettingsViewModel entry, available to the fragment injector declared below.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProjectSettingsViewModel::class)
    abstract fun bindProjectSettingsViewModel(viewModel: ProjectSettingsViewModel): ViewModel

    /**
     * InfoMessagesViewModel entry; its class comes from the shared infoMessages component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InfoMessagesViewModel::class)
    abstract fun bindInfoMessagesViewModel(viewModel: InfoMessagesViewModel): ViewModel

    /**
     * No modules are listed, so the fragment's subcomponent is a child of this graph and reuses
     * the ViewModel map and router bound above.
     */
    @ContributesAndroidInjector
    abstract fun projectSettingsFragment(): ProjectSettingsFragment
}
