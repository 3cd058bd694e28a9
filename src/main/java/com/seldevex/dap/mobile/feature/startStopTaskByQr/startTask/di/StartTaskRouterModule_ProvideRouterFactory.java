/*
 * Supplies the IStartTaskRouter binding by handing the activity, taken from its provider on each
 * get call, to StartTaskRouterModule.provideRouter.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.di;

import com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity;
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StartTaskRouterModule_ProvideRouterFactory implements Factory<IStartTaskRouter> {
  /**
   * The module instance is held itself, not a provider, because provideRouter is an instance
   * method called on it.
   */
  private final StartTaskRouterModule module;

  private final Provider<StartStopTaskByQrActivity> activityProvider;

  private StartTaskRouterModule_ProvideRouterFactory(StartTaskRouterModule module,
      Provider<StartStopTaskByQrActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IStartTaskRouter get() {
    return provideRouter(module, activityProvider.get());
  }

  public static StartTaskRouterModule_ProvideRouterFactory create(StartTaskRouterModule module,
      Provider<StartStopTaskByQrActivity> activityProvider) {
    return new StartTaskRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IStartTaskRouter provideRouter(StartTaskRouterModule instance,
      StartStopTaskByQrActivity activity) {
    // checkNotNullFromProvides throws if the module method returns null, so a null router fails
    // here at injection time instead of later when the router is used.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
