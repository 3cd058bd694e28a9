package com.seldevex.dap.mobile.feature.projects.di

import com.seldevex.dap.mobile.feature.projects.ui.FragmentProjects
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the FragmentProjects injector subcomponent and puts its factory into the dagger-android
 * injector map under FragmentProjects.
 */
@Module(subcomponents = [`ProjectsFeatureModule_FragmentProjects$FragmentProjectsSubcomponent`::class])
abstract class ProjectsFeatureModule_FragmentProjects private constructor() {

    @Binds
    @IntoMap
    @ClassKey(FragmentProjects::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ProjectsFeatureModule_FragmentProjects$FragmentProjectsSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
