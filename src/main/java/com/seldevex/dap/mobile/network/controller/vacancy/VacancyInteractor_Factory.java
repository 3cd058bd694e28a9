/*
 * Supplies VacancyInteractor instances to Dagger from providers of the network error factory and
 * the vacancy repository; create stores them, get resolves them and newInstance passes them to the
 * constructor.
 */
package com.seldevex.dap.mobile.network.controller.vacancy;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VacancyInteractor_Factory implements Factory<VacancyInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IVacancyNetworkRepository> repositoryProvider;

  private VacancyInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IVacancyNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VacancyInteractor get() {
    // The error factory provider is asked first, as Java evaluates arguments left to right, and
    // each call builds a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static VacancyInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IVacancyNetworkRepository> repositoryProvider) {
    return new VacancyInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Takes already built dependencies, bypassing providers.
   */
  public static VacancyInteractor newInstance(
      INetworkErrorFactory errorFactory, IVacancyNetworkRepository repository) {
    return new VacancyInteractor(errorFactory, repository);
  }
}
