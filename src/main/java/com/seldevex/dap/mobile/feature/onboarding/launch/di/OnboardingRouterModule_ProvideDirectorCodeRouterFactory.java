/*
 * Supplies an IDirectorCodeRouter to the onboarding graph by passing the current
 * OnboardingActivity to the module's provideDirectorCodeRouter. create captures the module and
 * activity provider, because the constructor is private. get resolves the activity on every call
 * and delegates to the static method. The static method can also be used directly with a module
 * and activity already in hand. A null from the module is not passed on.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRouter;
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideDirectorCodeRouterFactory implements Factory<IDirectorCodeRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideDirectorCodeRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IDirectorCodeRouter get() {
    // No instance is kept, so every get() fetches the activity and calls the module again.
    return provideDirectorCodeRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideDirectorCodeRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideDirectorCodeRouterFactory(module, activityProvider);
  }

  public static IDirectorCodeRouter provideDirectorCodeRouter(OnboardingRouterModule instance,
      OnboardingActivity activity) {
    // A null router from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectorCodeRouter(activity));
  }
}
