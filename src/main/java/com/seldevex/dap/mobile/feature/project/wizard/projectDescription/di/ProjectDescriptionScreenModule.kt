/*
 * Wires the project description screen. ProjectDescriptionViewModel is placed in the ViewModel map
 * under its class key, ProjectDescriptionFragment gets its own injector subcomponent as a child of
 * this graph, and LinkActivityModule's bindings are included.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescription.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.view.ProjectDescriptionFragment
import com.seldevex.dap.mobile.feature.project.wizard.projectDescription.presentation.viewModel.ProjectDescriptionViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the ProjectDescription screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ProjectDescriptionScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProjectDescriptionViewModel::class)
    abstract fun bindProjectDescriptionViewModel(viewModel: ProjectDescriptionViewModel): ViewModel

    /**
     * Without this contribution, injecting ProjectDescriptionFragment would find no factory for
     * its class and fail.
     */
    @ContributesAndroidInjector
    abstract fun projectDescriptionFragment(): ProjectDescriptionFragment
}
