/*
 * The class is never instantiated: it has a private constructor and only an abstract binding, and
 * Dagger reads just its annotations. The named subcomponent must exist with a nested Factory, or
 * the graph does not compile. Injecting ProjectInformationFragment looks up its class in the map
 * and builds that subcomponent.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.view.ProjectInformationFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ProjectInformationFragment injector subcomponent and puts its factory into the dagger-android
 * injector map under ProjectInformationFragment.
 */
@Module(subcomponents = [`ProjectInformationFeatureModule_ProjectInformationFragment$ProjectInformationFragmentSubcomponent`::class])
abstract class ProjectInformationFeatureModule_ProjectInformationFragment private constructor() {

    @Binds
    @IntoMap
    @ClassKey(ProjectInformationFragment::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ProjectInformationFeatureModule_ProjectInformationFragment$ProjectInformationFragmentSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
