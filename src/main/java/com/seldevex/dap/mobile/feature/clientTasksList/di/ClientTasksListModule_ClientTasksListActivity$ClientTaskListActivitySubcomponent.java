/*
 * Declares the Dagger Android subcomponent that injects ClientTaskListActivity, with its nested
 * Factory creating the injector for an activity instance.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.di;

import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity;

import com.seldevex.dap.mobile.feature.main.di.ClientScreenBindsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * These four modules define what this activity's graph can provide, including the module that
 * holds the fragment subcomponent.
 */
@Subcomponent(modules = {ClientTasksListRouterModule.class, ClientTasksListScreenModule.class, ClientTasksListFeatureModule_ClientTasksListFragment.class, ClientScreenBindsModule.class})
public interface ClientTasksListModule_ClientTasksListActivity$ClientTaskListActivitySubcomponent extends AndroidInjector<ClientTaskListActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ClientTaskListActivity> {
  }
}
