/*
 * Wires the project wizard screen. ProjectViewModel goes into the ViewModel map under its class
 * key, ProjectFragment gets an injector subcomponent, and LinkActivityModule is included.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.ui.ProjectFragment
import com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel.ProjectViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the Project screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ProjectScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProjectViewModel::class)
    abstract fun bindProjectViewModel(viewModel: ProjectViewModel): ViewModel

    /**
     * ProjectFragment's subcomponent is a child of this graph, so the fragment can reach
     * ProjectViewModel through the map.
     */
    @ContributesAndroidInjector
    abstract fun projectFragment(): ProjectFragment
}
