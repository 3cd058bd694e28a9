/*
 * Registers ProjectBrandsViewModel in the ViewModel map under its class key, and includes
 * LinkActivityModule's bindings in the same graph.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.projectBrands.viewModel.ProjectBrandsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ViewModels of the ProjectBrands screen, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ProjectBrandsScreenModule {

    /**
     * A second binding with the same class key in this graph would be a duplicate map key, which
     * Dagger rejects.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProjectBrandsViewModel::class)
    abstract fun bindProjectBrandsViewModel(viewModel: ProjectBrandsViewModel): ViewModel
}
