/*
 * Builds DirectorsInteractor objects for dependency injection from two stored providers, one for
 * INetworkErrorFactory and one for IDirectorsRepository. create keeps both, get draws one value
 * from each, and newInstance passes them to the constructor, error factory first.
 */
package com.seldevex.dap.mobile.network.controller.directors;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorsInteractor_Factory implements Factory<DirectorsInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IDirectorsRepository> repositoryProvider;

  private DirectorsInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IDirectorsRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DirectorsInteractor get() {
    // Both providers are read again on each call and a new interactor is constructed; whether the
    // dependencies are shared depends only on the providers.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static DirectorsInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IDirectorsRepository> repositoryProvider) {
    return new DirectorsInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Lets a caller build an interactor from ready dependencies without going through providers.
   */
  public static DirectorsInteractor newInstance(INetworkErrorFactory errorFactory,
      IDirectorsRepository repository) {
    return new DirectorsInteractor(errorFactory, repository);
  }
}
