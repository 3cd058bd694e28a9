package com.seldevex.dap.mobile.feature.clientTasksList.di;

import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ClientTaskListActivity; its Factory creates one for each activity instance.
 */
public interface ClientTasksListModule_ClientTasksListActivity$ClientTaskListActivitySubcomponent extends AndroidInjector<ClientTaskListActivity> {
  interface Factory extends AndroidInjector.Factory<ClientTaskListActivity> {
  }
}
