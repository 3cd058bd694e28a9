/*
 * Exposes an android.app.Activity binding, which the module's provideAndroidActivity computes from
 * the OnboardingActivity. Code that asks the graph for a plain Activity therefore gets whatever
 * that module method returns for the current onboarding activity. create stores the module and
 * activity provider. get resolves the activity on each call and delegates to the static method,
 * which refuses a null result.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideAndroidActivityFactory(OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Each call resolves the activity from the provider again, and nothing is kept between calls.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideAndroidActivityFactory create(
      OnboardingRouterModule module, Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(OnboardingRouterModule instance,
      OnboardingActivity activity) {
    // A null from the module method causes a NullPointerException here instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
