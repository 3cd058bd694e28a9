/*
 * Supplies an IOnboardingAddressRouter by handing the current OnboardingActivity to the module's
 * provideAddressRouter. The factory holds only the module and an activity provider, both set once
 * through create. get reads the activity on each call and goes through the static method, which
 * checks that the module did not return null. The static method can also be called directly when
 * both objects are already at hand.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.address.IOnboardingAddressRouter;
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideAddressRouterFactory implements Factory<IOnboardingAddressRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideAddressRouterFactory(OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOnboardingAddressRouter get() {
    // The activity is looked up on every call, so this factory keeps no router of its own.
    return provideAddressRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideAddressRouterFactory create(
      OnboardingRouterModule module, Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideAddressRouterFactory(module, activityProvider);
  }

  public static IOnboardingAddressRouter provideAddressRouter(OnboardingRouterModule instance,
      OnboardingActivity activity) {
    // A null router from the module causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressRouter(activity));
  }
}
