/*
 * Exposes ClientTasksListRouterModule.provideActivity as an IClientTasksListRouter binding: get
 * resolves the ClientTaskListActivity from its provider and passes it, together with the stored
 * module instance, to that module method.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.di;

import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity;
import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientTasksListRouterModule_ProvideActivityFactory implements Factory<IClientTasksListRouter> {
  // The module instance is held so that provideActivity runs on that same object on every call.
  private final ClientTasksListRouterModule module;

  private final Provider<ClientTaskListActivity> activityProvider;

  private ClientTasksListRouterModule_ProvideActivityFactory(ClientTasksListRouterModule module,
      Provider<ClientTaskListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IClientTasksListRouter get() {
    return provideActivity(module, activityProvider.get());
  }

  public static ClientTasksListRouterModule_ProvideActivityFactory create(
      ClientTasksListRouterModule module, Provider<ClientTaskListActivity> activityProvider) {
    return new ClientTasksListRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IClientTasksListRouter provideActivity(ClientTasksListRouterModule instance,
      ClientTaskListActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null router fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
