/*
 * Supplies the IWorkDetailsRouter by giving the current WorkDetailsActivity to the module's
 * provideRouter. Because the router is built from the activity, it is only available while that
 * activity's subcomponent exists. The static methods allow either wiring through create or a
 * direct provision call.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.di;

import com.seldevex.dap.mobile.feature.work.workDetails.IWorkDetailsRouter;
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkDetailsRouterModule_ProvideRouterFactory implements Factory<IWorkDetailsRouter> {
  private final WorkDetailsRouterModule module;

  /**
   * Reads the same activity binding as the activity factory above.
   */
  private final Provider<WorkDetailsActivity> activityProvider;

  private WorkDetailsRouterModule_ProvideRouterFactory(WorkDetailsRouterModule module,
      Provider<WorkDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IWorkDetailsRouter get() {
    // A new module call happens on every get(), so whether one router is shared depends on the
    // module or the provider.
    return provideRouter(module, activityProvider.get());
  }

  public static WorkDetailsRouterModule_ProvideRouterFactory create(WorkDetailsRouterModule module,
      Provider<WorkDetailsActivity> activityProvider) {
    return new WorkDetailsRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IWorkDetailsRouter provideRouter(WorkDetailsRouterModule instance,
      WorkDetailsActivity activity) {
    // A null router fails here with a NullPointerException instead of being injected into the
    // details screen.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
