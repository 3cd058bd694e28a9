/*
 * Supplies an IRegistrationClientRouter by handing the OnboardingActivity from the stored provider
 * to the module's provideClientRegistrationRouter. The factory is built only through create, which
 * captures the module and the activity provider. get resolves the activity each time and routes
 * through the static method. Code that already has both objects can call that method directly. A
 * null result from the module is turned into an exception.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;
import com.seldevex.dap.mobile.feature.onboarding.registrationClient.IRegistrationClientRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideClientRegistrationRouterFactory implements Factory<IRegistrationClientRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideClientRegistrationRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IRegistrationClientRouter get() {
    // Each call reads the activity again and re-runs the module method, so nothing is cached here.
    return provideClientRegistrationRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideClientRegistrationRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideClientRegistrationRouterFactory(module, activityProvider);
  }

  public static IRegistrationClientRouter provideClientRegistrationRouter(
      OnboardingRouterModule instance, OnboardingActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClientRegistrationRouter(activity));
  }
}
