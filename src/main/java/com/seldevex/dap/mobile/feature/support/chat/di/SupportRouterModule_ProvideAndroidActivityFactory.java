/*
 * Supplies the android.app.Activity binding by passing the provided SupportActivity to
 * SupportRouterModule.provideAndroidActivity on each get call and returning its result.
 */
package com.seldevex.dap.mobile.feature.support.chat.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.support.chat.SupportActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  /**
   * Held directly because provideAndroidActivity is called on this module instance.
   */
  private final SupportRouterModule module;

  private final Provider<SupportActivity> activityProvider;

  private SupportRouterModule_ProvideAndroidActivityFactory(SupportRouterModule module,
      Provider<SupportActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static SupportRouterModule_ProvideAndroidActivityFactory create(SupportRouterModule module,
      Provider<SupportActivity> activityProvider) {
    return new SupportRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(SupportRouterModule instance,
      SupportActivity activity) {
    // checkNotNullFromProvides throws when the module returns null, so consumers of the Activity
    // binding never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
