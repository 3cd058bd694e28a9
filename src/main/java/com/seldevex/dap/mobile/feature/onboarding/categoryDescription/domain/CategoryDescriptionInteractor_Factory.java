/*
 * Builds CategoryDescriptionInteractor objects from a single router provider. create() wraps the
 * provider in a new factory, and each get() fetches a router and passes it through newInstance()
 * to the constructor, producing a new interactor per call.
 */
package com.seldevex.dap.mobile.feature.onboarding.categoryDescription.domain;

import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryDescriptionInteractor_Factory implements Factory<CategoryDescriptionInteractor> {
  private final Provider<ICategoryDescriptionRouter> routerProvider;

  private CategoryDescriptionInteractor_Factory(
      Provider<ICategoryDescriptionRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public CategoryDescriptionInteractor get() {
    // The router provider is queried anew on every call; this factory caches nothing.
    return newInstance(routerProvider.get());
  }

  public static CategoryDescriptionInteractor_Factory create(
      Provider<ICategoryDescriptionRouter> routerProvider) {
    return new CategoryDescriptionInteractor_Factory(routerProvider);
  }

  public static CategoryDescriptionInteractor newInstance(ICategoryDescriptionRouter router) {
    return new CategoryDescriptionInteractor(router);
  }
}
