/*
 * Registers ProjectCreateViewModel in the ViewModel map under its class key and includes
 * LinkActivityModule's bindings; this module contributes no fragment injectors.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectCreate.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.wizard.projectCreate.presentation.viewModel.ProjectCreateViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the ProjectCreate screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ProjectCreateScreenModule {

    /**
     * The key is the ViewModel's own class, which is the type a lookup in the map asks for.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProjectCreateViewModel::class)
    abstract fun bindProjectCreateViewModel(viewModel: ProjectCreateViewModel): ViewModel
}
