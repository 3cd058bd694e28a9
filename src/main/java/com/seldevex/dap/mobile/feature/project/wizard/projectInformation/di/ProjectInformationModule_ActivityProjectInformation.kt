/*
 * Only annotations matter here; the private constructor keeps the class from being created. When
 * ProjectInformationActivity is injected, dagger-android finds this factory by the activity class
 * and builds the declared subcomponent, whose nested Factory must exist.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ProjectInformationActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under ProjectInformationActivity.
 */
@Module(subcomponents = [`ProjectInformationModule_ActivityProjectInformation$ProjectInformationActivitySubcomponent`::class])
abstract class ProjectInformationModule_ActivityProjectInformation private constructor() {

    /**
     * The class key must be the activity itself, since lookup uses the instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(ProjectInformationActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ProjectInformationModule_ActivityProjectInformation$ProjectInformationActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
