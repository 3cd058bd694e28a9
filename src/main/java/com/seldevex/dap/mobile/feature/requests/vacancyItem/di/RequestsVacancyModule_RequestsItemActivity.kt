/*
 * An ActivityRequestsItem is injected from a subcomponent that is a child of whichever component
 * installs this module, so the parent's bindings are visible to it.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.di

import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ActivityRequestsItem injector subcomponent and puts its factory into the dagger-android
 * injector map under ActivityRequestsItem.
 */
@Module(subcomponents = [`RequestsVacancyModule_RequestsItemActivity$ActivityRequestsItemSubcomponent`::class])
abstract class RequestsVacancyModule_RequestsItemActivity private constructor() {

    /**
     * Looked up by the activity class at injection time; a second entry with this key fails the
     * graph.
     */
    @Binds
    @IntoMap
    @ClassKey(ActivityRequestsItem::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `RequestsVacancyModule_RequestsItemActivity$ActivityRequestsItemSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
