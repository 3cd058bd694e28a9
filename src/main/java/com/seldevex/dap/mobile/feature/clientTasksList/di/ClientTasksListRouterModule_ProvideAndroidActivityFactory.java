/*
 * Exposes ClientTasksListRouterModule.provideAndroidActivity as a plain Activity binding: get
 * resolves the ClientTaskListActivity and passes it, with the stored module, to that method, whose
 * result is offered to dependents typed as Activity.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientTasksListRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final ClientTasksListRouterModule module;

  private final Provider<ClientTaskListActivity> activityProvider;

  private ClientTasksListRouterModule_ProvideAndroidActivityFactory(
      ClientTasksListRouterModule module,
      Provider<ClientTaskListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is resolved on every call, so the result follows whatever the activity provider
    // currently yields.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static ClientTasksListRouterModule_ProvideAndroidActivityFactory create(
      ClientTasksListRouterModule module, Provider<ClientTaskListActivity> activityProvider) {
    return new ClientTasksListRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(ClientTasksListRouterModule instance,
      ClientTaskListActivity activity) {
    // A null from the module method raises a NullPointerException here rather than reaching
    // injected fields.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
