/*
 * Supplies the ICompletedWorkRouter for the completed-work screen by passing the
 * CompletedWorkActivity from its provider to the module's provideCompletedWorkRouter. This factory
 * keeps no state beyond the module and the provider, so each get() call makes a fresh module call.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di;

import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity;
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompletedWorkRouterModule_ProvideCompletedWorkRouterFactory implements Factory<ICompletedWorkRouter> {
  private final CompletedWorkRouterModule module;

  /**
   * The router is built from this activity, so the activity must be available before get() is
   * first called.
   */
  private final Provider<CompletedWorkActivity> activityProvider;

  private CompletedWorkRouterModule_ProvideCompletedWorkRouterFactory(
      CompletedWorkRouterModule module, Provider<CompletedWorkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ICompletedWorkRouter get() {
    // No instance is cached here, so two calls can yield two routers unless the module returns a
    // shared one.
    return provideCompletedWorkRouter(module, activityProvider.get());
  }

  public static CompletedWorkRouterModule_ProvideCompletedWorkRouterFactory create(
      CompletedWorkRouterModule module, Provider<CompletedWorkActivity> activityProvider) {
    return new CompletedWorkRouterModule_ProvideCompletedWorkRouterFactory(module, activityProvider);
  }

  public static ICompletedWorkRouter provideCompletedWorkRouter(CompletedWorkRouterModule instance,
      CompletedWorkActivity activity) {
    // A null router from the module fails here with a NullPointerException rather than reaching
    // the interactor that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCompletedWorkRouter(activity));
  }
}
