/*
 * Lets dagger-android find the subcomponent factory when a FragmentClientTasksList instance asks
 * to be injected.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.di

import com.seldevex.dap.mobile.feature.clientTasksList.ui.FragmentClientTasksList
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the FragmentClientTasksList injector subcomponent and puts its factory into the dagger-android
 * injector map under FragmentClientTasksList.
 */
@Module(subcomponents = [`ClientTasksListFeatureModule_ClientTasksListFragment$FragmentClientTasksListSubcomponent`::class])
abstract class ClientTasksListFeatureModule_ClientTasksListFragment private constructor() {

    /**
     * The key must be the fragment's exact runtime class, so a subclass gets no factory and
     * injection throws. The private constructor stops the module from being instantiated.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentClientTasksList::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ClientTasksListFeatureModule_ClientTasksListFragment$FragmentClientTasksListSubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
