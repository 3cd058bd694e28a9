/*
 * Lets dagger-android find the subcomponent factory when a ClientTaskListActivity asks to be
 * injected.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.di

import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Declares the ClientTaskListActivity injector subcomponent and puts its factory into the dagger-android
 * injector map under ClientTaskListActivity.
 */
@Module(subcomponents = [`ClientTasksListModule_ClientTasksListActivity$ClientTaskListActivitySubcomponent`::class])
abstract class ClientTasksListModule_ClientTasksListActivity private constructor() {

    /**
     * Keyed by the exact class ClientTaskListActivity, so a subclass finds no entry. The private
     * constructor means the module is used only for its abstract binding.
     */
    @Binds
    @IntoMap
    @ClassKey(ClientTaskListActivity::class)
    abstract fun bindAndroidInjectorFactory(
        factory: `ClientTasksListModule_ClientTasksListActivity$ClientTaskListActivitySubcomponent`.Factory
    ): AndroidInjector.Factory<*>
}
