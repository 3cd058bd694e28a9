/*
 * Wires the director-selection screens. ProjectSelectDirectorViewModel enters the ViewModel map
 * under its class key. FragmentProjectSelectDirector and SelectDirectorsFragment each get an
 * injector subcomponent that is a child of this graph, alongside LinkActivityModule's bindings.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui.FragmentProjectSelectDirector
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.ui.SelectDirectorsFragment
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.presentation.viewModel.ProjectSelectDirectorViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the ProjectSelectDirector screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ProjectSelectDirectorScreenModule {

    /**
     * Both fragments can resolve this ViewModel, since their subcomponents inherit this map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProjectSelectDirectorViewModel::class)
    abstract fun bindProjectSelectDirectorViewModel(viewModel: ProjectSelectDirectorViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun fragmentProjectSelectDirector(): FragmentProjectSelectDirector

    /**
     * The second fragment needs its own contribution, because one method covers only one class.
     */
    @ContributesAndroidInjector
    abstract fun selectDirectorsFragment(): SelectDirectorsFragment
}
