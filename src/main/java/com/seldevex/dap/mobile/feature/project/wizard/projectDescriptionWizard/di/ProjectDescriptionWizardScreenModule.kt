/*
 * Wires both wizard screens into dependency injection. Each ViewModel goes into the ViewModel map
 * under its class key, and each fragment gets its own injector subcomponent. LinkActivityModule is
 * included, so its bindings come along wherever this module is installed.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.view.ProjectDescriptionPreviewFragment
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionPreview.presentation.viewModel.ProjectDescriptionPreviewViewModel
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.view.ProjectDescriptionWizardFragment
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel.ProjectDescriptionWizardViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * ViewModels and fragment injectors of the ProjectDescriptionWizard screens, installed in its activity injector.
 */
@Module(includes = [LinkActivityModule::class])
internal abstract class ProjectDescriptionWizardScreenModule {

    /**
     * The class key lets a factory that reads this map build the step screen's ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProjectDescriptionWizardViewModel::class)
    abstract fun bindProjectDescriptionWizardViewModel(viewModel: ProjectDescriptionWizardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProjectDescriptionPreviewViewModel::class)
    abstract fun bindProjectDescriptionPreviewViewModel(viewModel: ProjectDescriptionPreviewViewModel): ViewModel

    /**
     * Generates a subcomponent so the step fragment can be field-injected with this module's
     * bindings in scope.
     */
    @ContributesAndroidInjector
    abstract fun projectDescriptionWizardFragment(): ProjectDescriptionWizardFragment

    /**
     * Does the same for the preview fragment; without it, injecting that fragment finds no
     * factory.
     */
    @ContributesAndroidInjector
    abstract fun projectDescriptionPreviewFragment(): ProjectDescriptionPreviewFragment
}
