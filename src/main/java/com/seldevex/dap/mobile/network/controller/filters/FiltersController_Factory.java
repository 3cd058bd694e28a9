/*
 * Supplies FiltersController objects to Dagger: get pulls an IFiltersInteractor from the stored
 * provider, and newInstance builds a fresh controller around it, so each get call yields a new
 * controller.
 */
package com.seldevex.dap.mobile.network.controller.filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FiltersController_Factory implements Factory<FiltersController> {
  private final Provider<IFiltersInteractor> interactorProvider;

  /**
   * Private, so create is the only way to obtain this factory.
   */
  private FiltersController_Factory(Provider<IFiltersInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FiltersController get() {
    return newInstance(interactorProvider.get());
  }

  public static FiltersController_Factory create(
      Provider<IFiltersInteractor> interactorProvider) {
    return new FiltersController_Factory(interactorProvider);
  }

  public static FiltersController newInstance(IFiltersInteractor interactor) {
    return new FiltersController(interactor);
  }
}
