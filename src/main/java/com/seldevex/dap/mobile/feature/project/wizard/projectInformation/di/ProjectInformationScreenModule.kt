/*
 * Adds the project information ViewModel to the class-keyed ViewModel map and brings
 * LinkActivityModule's bindings along. The component that installs this module must supply
 * whatever ProjectInformationViewModel needs.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel.ProjectInformationViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the ProjectInformation screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ProjectInformationScreenModule {

    /**
     * Without this entry, a map-based ViewModel factory has nothing to build for that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProjectInformationViewModel::class)
    abstract fun bindProjectInformationViewModel(viewModel: ProjectInformationViewModel): ViewModel
}
