/*
 * Supplies PassportInteractor objects to Dagger from a provider of the network error factory and a
 * provider of the passport repository. The providers are stored by create and resolved only inside
 * get. get then passes both results to newInstance, the shared constructor call also open to code
 * that holds the dependencies directly.
 */
package com.seldevex.dap.mobile.network.controller.passport;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassportInteractor_Factory implements Factory<PassportInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IPassportNetworkRepository> repositoryProvider;

  private PassportInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IPassportNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PassportInteractor get() {
    // Arguments are evaluated left to right, so the error factory is obtained before the
    // repository. Every call yields a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static PassportInteractor_Factory create(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IPassportNetworkRepository> repositoryProvider) {
    return new PassportInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static PassportInteractor newInstance(INetworkErrorFactory errorFactory,
      IPassportNetworkRepository repository) {
    return new PassportInteractor(errorFactory, repository);
  }
}
