/*
 * Supplies an IRegistrationCategorySelectRouter by passing the current OnboardingActivity to the
 * module's provideCategorySelectRouter. create stores the module and activity provider in a new
 * factory, because the constructor is private. get resolves the activity on each call and
 * delegates to the static method. That method also serves callers that already hold both objects.
 * The module's result is checked, so a null router is never handed to the graph.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRouter;
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingRouterModule_ProvideCategorySelectRouterFactory implements Factory<IRegistrationCategorySelectRouter> {
  private final OnboardingRouterModule module;

  private final Provider<OnboardingActivity> activityProvider;

  private OnboardingRouterModule_ProvideCategorySelectRouterFactory(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IRegistrationCategorySelectRouter get() {
    // The activity provider is consulted on every call, and no router is stored in this factory.
    return provideCategorySelectRouter(module, activityProvider.get());
  }

  public static OnboardingRouterModule_ProvideCategorySelectRouterFactory create(
      OnboardingRouterModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingRouterModule_ProvideCategorySelectRouterFactory(module, activityProvider);
  }

  public static IRegistrationCategorySelectRouter provideCategorySelectRouter(
      OnboardingRouterModule instance, OnboardingActivity activity) {
    // If provideCategorySelectRouter returns null, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCategorySelectRouter(activity));
  }
}
