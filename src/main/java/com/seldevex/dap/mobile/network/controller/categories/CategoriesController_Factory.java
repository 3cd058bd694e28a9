/*
 * Builds CategoriesController objects for dependency injection: create wraps a provider of
 * ICategoriesInteractor, and each get asks that provider for an interactor and hands it to
 * newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.network.controller.categories;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoriesController_Factory implements Factory<CategoriesController> {
  private final Provider<ICategoriesInteractor> interactorProvider;

  private CategoriesController_Factory(Provider<ICategoriesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CategoriesController get() {
    // Nothing is cached here, so every call yields a new controller around whatever interactor the
    // provider returns at that moment.
    return newInstance(interactorProvider.get());
  }

  public static CategoriesController_Factory create(
      Provider<ICategoriesInteractor> interactorProvider) {
    return new CategoriesController_Factory(interactorProvider);
  }

  public static CategoriesController newInstance(ICategoriesInteractor interactor) {
    return new CategoriesController(interactor);
  }
}
