/*
 * Exposes the PositionsActivity as a plain Activity binding by calling
 * PositionsRouterModule.provideAndroidActivity. create captures the module instance and an
 * activity provider. get resolves the activity and passes both to the static
 * provideAndroidActivity, which can also be used without a factory.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** {@link Activity} for the positions screen. */
public final class PositionsRouterModule_ProvideAndroidActivityFactory
    implements Factory<Activity> {
  /**
   * The same module instance is used for every get, so any state it holds is shared across calls.
   */
  private final PositionsRouterModule module;

  private final Provider<PositionsActivity> activityProvider;

  private PositionsRouterModule_ProvideAndroidActivityFactory(
      PositionsRouterModule module,
      Provider<PositionsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static PositionsRouterModule_ProvideAndroidActivityFactory create(
      PositionsRouterModule module,
      Provider<PositionsActivity> activityProvider) {
    return new PositionsRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  /** Proxies {@link PositionsRouterModule#provideAndroidActivity}. */
  public static Activity provideAndroidActivity(
      PositionsRouterModule instance,
      PositionsActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never enters the graph as the Activity binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
