/*
 * Wires the project-requirements screen. ProjectRequirementsViewModel goes into the ViewModel map
 * under its class key, FragmentProjectRequirements gets its own injector subcomponent, and
 * LinkActivityModule's bindings are included in the graph.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.projectRequirements.ui.FragmentProjectRequirements
import com.seldevex.dap.mobile.feature.project.projectRequirements.viewModel.ProjectRequirementsViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the ProjectRequirements screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ProjectRequirementsScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProjectRequirementsViewModel::class)
    abstract fun bindProjectRequirementsViewModel(viewModel: ProjectRequirementsViewModel): ViewModel

    /**
     * Dagger creates a child subcomponent for the fragment, so the fragment can use the bindings
     * here, including the ViewModel map entry.
     */
    @ContributesAndroidInjector
    abstract fun fragmentProjectRequirements(): FragmentProjectRequirements
}
