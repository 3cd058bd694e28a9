/*
 * Supplies an IDirectorRegisterSuccessRouter by passing the current OnboardingActivity to the
 * module's provideDirectorRegisterSuccessRouter. create is the only way in, because the
 * constructor is private, and it stores the module and activity provider. get resolves the
 * activity on each call and delegates to the static method. That method also lets callers holding
 * both objects skip the factory. A null router from the module is turned into an exception instead
 * of being injected.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessRouter;
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideDirectorRegisterSuccessRouterFactory implements Factory<IDirectorRegisterSuccessRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideDirectorRegisterSuccessRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDirectorRegisterSuccessRouter get() {
    // The activity is resolved again on every call, and this factory keeps no router between
    // calls.
    return provideDirectorRegisterSuccessRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideDirectorRegisterSuccessRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideDirectorRegisterSuccessRouterFactory(module, activityProvider);
  }

  public static IDirectorRegisterSuccessRouter provideDirectorRegisterSuccessRouter(
      OnboardingRouterModule instance, OnboardingActivity activity) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectorRegisterSuccessRouter(activity));
  }
}
