/*
 * Supplies an IOnboardingLocationSelectorRouter by passing the current OnboardingActivity to the
 * module's provideLocationSelectorRouter. The private constructor means create is the only way to
 * build the factory, and it stores the module and activity provider. get resolves the activity on
 * every call and delegates to the static method. That method also serves callers already holding
 * both objects. The module's result is checked so that null never reaches the graph.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideLocationSelectorRouterFactory implements Factory<IOnboardingLocationSelectorRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideLocationSelectorRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOnboardingLocationSelectorRouter get() {
    // The activity provider is asked again on each call, because this factory caches no router.
    return provideLocationSelectorRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideLocationSelectorRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideLocationSelectorRouterFactory(module, activityProvider);
  }

  public static IOnboardingLocationSelectorRouter provideLocationSelectorRouter(
      OnboardingRouterModule instance, OnboardingActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSelectorRouter(activity));
  }
}
