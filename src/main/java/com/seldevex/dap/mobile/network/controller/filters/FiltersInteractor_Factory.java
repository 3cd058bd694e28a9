/*
 * Supplies FiltersInteractor objects to Dagger, each built by newInstance from an
 * IFiltersRepository that get takes from the provider held since create.
 */
package com.seldevex.dap.mobile.network.controller.filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FiltersInteractor_Factory implements Factory<FiltersInteractor> {
  private final Provider<IFiltersRepository> repositoryProvider;

  private FiltersInteractor_Factory(Provider<IFiltersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FiltersInteractor get() {
    // Nothing is cached here: every call invokes the provider and constructs a new interactor.
    return newInstance(repositoryProvider.get());
  }

  public static FiltersInteractor_Factory create(
      Provider<IFiltersRepository> repositoryProvider) {
    return new FiltersInteractor_Factory(repositoryProvider);
  }

  public static FiltersInteractor newInstance(IFiltersRepository repository) {
    return new FiltersInteractor(repository);
  }
}
