/*
 * Supplies an IOnboardingAddressSelectorRouter by passing the OnboardingActivity from the stored
 * provider to the module's provideAddressSelectorRouter. create wires the module and activity
 * provider into a new factory, since the constructor is private. Each get resolves the activity
 * and delegates to the static method. That method also lets callers that already have the module
 * and activity get the router without a factory. A null from the module is rejected rather than
 * injected.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorRouter;
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideAddressSelectorRouterFactory implements Factory<IOnboardingAddressSelectorRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideAddressSelectorRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOnboardingAddressSelectorRouter get() {
    // Each call resolves the activity afresh and re-runs the module method, so no result is cached
    // here.
    return provideAddressSelectorRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideAddressSelectorRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideAddressSelectorRouterFactory(module, activityProvider);
  }

  public static IOnboardingAddressSelectorRouter provideAddressSelectorRouter(
      OnboardingRouterModule instance, OnboardingActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressSelectorRouter(activity));
  }
}
