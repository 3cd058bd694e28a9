/*
 * Supplies an IOnboardingLocationRouter by handing the OnboardingActivity from the stored provider
 * to the module's provideLocationRouter. create wires the module and activity provider into a new
 * factory. get reads the activity each time and goes through the static method, which checks the
 * result for null. Callers that already hold both objects can call that static method directly.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideLocationRouterFactory implements Factory<IOnboardingLocationRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideLocationRouterFactory(OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOnboardingLocationRouter get() {
    // No caching happens here, so each call resolves the activity and runs the module method
    // again.
    return provideLocationRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideLocationRouterFactory create(
      OnboardingRouterModule module, Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideLocationRouterFactory(module, activityProvider);
  }

  public static IOnboardingLocationRouter provideLocationRouter(OnboardingRouterModule instance,
      OnboardingActivity activity) {
    // A null from provideLocationRouter causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRouter(activity));
  }
}
