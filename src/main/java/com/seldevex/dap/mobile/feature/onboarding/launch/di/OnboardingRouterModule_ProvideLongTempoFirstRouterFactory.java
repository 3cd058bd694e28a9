/*
 * Supplies an ILongTempoFirstRouter by passing the current OnboardingActivity to the module's
 * provideLongTempoFirstRouter. create stores the module and activity provider, since the
 * constructor is private. get resolves the activity each time and delegates to the static method.
 * That method can also be called directly by code holding both objects. The module's result is
 * checked, so a null router is never handed on.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.ILongTempoFirstRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideLongTempoFirstRouterFactory implements Factory<ILongTempoFirstRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideLongTempoFirstRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ILongTempoFirstRouter get() {
    // This factory keeps no instance, so each get() resolves the activity and calls the module
    // again.
    return provideLongTempoFirstRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideLongTempoFirstRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideLongTempoFirstRouterFactory(module, activityProvider);
  }

  public static ILongTempoFirstRouter provideLongTempoFirstRouter(OnboardingRouterModule instance,
      OnboardingActivity activity) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLongTempoFirstRouter(activity));
  }
}
