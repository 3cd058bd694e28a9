/*
 * Supplies OffersInteractor objects to Dagger. create captures a provider for the network error
 * factory and one for the offers repository, without calling either. get resolves both each time
 * it runs and forwards them to newInstance, which holds the only constructor call. Callers that
 * already have both objects can use newInstance and skip the providers.
 */
package com.seldevex.dap.mobile.network.controller.offers;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OffersInteractor_Factory implements Factory<OffersInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IOffersNetworkRepository> repositoryProvider;

  private OffersInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
                                   Provider<IOffersNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OffersInteractor get() {
    // The error factory is fetched first and the repository second, following Java's left-to-right
    // argument order. Each call constructs a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static OffersInteractor_Factory create(Provider<INetworkErrorFactory> errorFactoryProvider,
                                                Provider<IOffersNetworkRepository> repositoryProvider) {
    return new OffersInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static OffersInteractor newInstance(INetworkErrorFactory errorFactory,
                                             IOffersNetworkRepository repository) {
    return new OffersInteractor(errorFactory, repository);
  }
}
