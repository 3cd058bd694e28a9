/*
 * Supplies RequestsInteractor instances to Dagger: create holds providers for the network error
 * factory and the requests repository, and get resolves both and passes them through newInstance
 * to the constructor.
 */
package com.seldevex.dap.mobile.network.controller.requests;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestsInteractor_Factory implements Factory<RequestsInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IRequestsNetworkRepository> repositoryProvider;

  private RequestsInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IRequestsNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestsInteractor get() {
    // Both providers are asked on every call, error factory first as Java evaluates arguments left
    // to right, so each get yields a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static RequestsInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IRequestsNetworkRepository> repositoryProvider) {
    return new RequestsInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static RequestsInteractor newInstance(
      INetworkErrorFactory errorFactory, IRequestsNetworkRepository repository) {
    return new RequestsInteractor(errorFactory, repository);
  }
}
