/*
 * Supplies an ILongTempoPermissionRouter by handing the OnboardingActivity from the stored
 * provider to the module's provideLongPermissionRouter. create captures the module and activity
 * provider in a new factory, because the constructor is private. get resolves the activity on each
 * call and routes through the static method. Code that already has both objects can call that
 * method directly. A null router from the module is rejected rather than injected.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.ILongTempoPermissionRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideLongPermissionRouterFactory implements Factory<ILongTempoPermissionRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideLongPermissionRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ILongTempoPermissionRouter get() {
    // Every call fetches the activity again and re-runs the module method, and nothing is kept
    // here.
    return provideLongPermissionRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideLongPermissionRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideLongPermissionRouterFactory(module, activityProvider);
  }

  public static ILongTempoPermissionRouter provideLongPermissionRouter(
      OnboardingRouterModule instance, OnboardingActivity activity) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLongPermissionRouter(activity));
  }
}
