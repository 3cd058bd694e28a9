/*
 * Builds AddressInteractor objects for dependency injection from two stored providers, one for
 * INetworkErrorFactory and one for IAddressRepository. create keeps both, get draws one value from
 * each, and newInstance passes them to the constructor, error factory first.
 */
package com.seldevex.dap.mobile.network.controller.address;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressInteractor_Factory implements Factory<AddressInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IAddressRepository> repositoryProvider;

  private AddressInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IAddressRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressInteractor get() {
    // Both providers are read again on each call and a new interactor is constructed; whether the
    // dependencies are shared depends only on the providers.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static AddressInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IAddressRepository> repositoryProvider) {
    return new AddressInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Lets a caller build an interactor from ready dependencies without going through providers.
   */
  public static AddressInteractor newInstance(INetworkErrorFactory errorFactory,
      IAddressRepository repository) {
    return new AddressInteractor(errorFactory, repository);
  }
}
