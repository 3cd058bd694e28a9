/*
 * Supplies an IAddressRequestRouter by asking the module's provideAddressRequestRouter for one,
 * with the OnboardingActivity taken from the stored provider. create is the only way to build the
 * factory, because the constructor is private. get resolves the activity on each call and
 * delegates to the static method, which also serves callers that already hold both objects. Null
 * results are rejected, not injected.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestRouter;
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideAddressRequestRouterFactory implements Factory<IAddressRequestRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideAddressRequestRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IAddressRequestRouter get() {
    // Nothing is cached here, so each call resolves the activity and calls the module again.
    return provideAddressRequestRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideAddressRequestRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideAddressRequestRouterFactory(module, activityProvider);
  }

  public static IAddressRequestRouter provideAddressRequestRouter(OnboardingRouterModule instance,
      OnboardingActivity activity) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressRequestRouter(activity));
  }
}
