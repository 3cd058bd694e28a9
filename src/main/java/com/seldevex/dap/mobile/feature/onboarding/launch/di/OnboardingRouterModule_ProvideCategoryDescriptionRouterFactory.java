/*
 * Supplies an ICategoryDescriptionRouter from the module's no-argument
 * provideCategoryDescriptionRouter. Unlike the activity-based router factories, it holds only the
 * module and needs no activity provider. get delegates to the static method, which checks that the
 * result is not null.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch.di;

import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingRouterModule_ProvideCategoryDescriptionRouterFactory implements Factory<ICategoryDescriptionRouter> {
  private final OnboardingRouterModule module;

  private OnboardingRouterModule_ProvideCategoryDescriptionRouterFactory(
      OnboardingRouterModule module) {
    this.module = module;
  }

  @Override
  public ICategoryDescriptionRouter get() {
    // The module method runs again on every call, because this factory caches nothing.
    return provideCategoryDescriptionRouter(module);
  }

  public static OnboardingRouterModule_ProvideCategoryDescriptionRouterFactory create(
      OnboardingRouterModule module) {
    return new OnboardingRouterModule_ProvideCategoryDescriptionRouterFactory(module);
  }

  public static ICategoryDescriptionRouter provideCategoryDescriptionRouter(
      OnboardingRouterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryDescriptionRouter());
  }
}
