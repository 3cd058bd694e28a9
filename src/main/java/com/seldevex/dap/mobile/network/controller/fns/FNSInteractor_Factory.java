/*
 * Supplies FNSInteractor objects to Dagger from three providers: an INetworkErrorFactory, an
 * IFNSRepository and an IFNSSDRRepository. create keeps them in final fields, get draws one value
 * from each, and newInstance passes them to the interactor's constructor. The order is error
 * factory, repository, SDR repository at every step.
 */
package com.seldevex.dap.mobile.network.controller.fns;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FNSInteractor_Factory implements Factory<FNSInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IFNSRepository> repositoryProvider;

  private final Provider<IFNSSDRRepository> repositorySDRProvider;

  private FNSInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IFNSRepository> repositoryProvider,
      Provider<IFNSSDRRepository> repositorySDRProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositorySDRProvider = repositorySDRProvider;
  }

  @Override
  public FNSInteractor get() {
    // Arguments are evaluated left to right, so the three providers are asked in field order, and
    // a new interactor is built on every call.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get(), repositorySDRProvider.get());
  }

  public static FNSInteractor_Factory create(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IFNSRepository> repositoryProvider,
      Provider<IFNSSDRRepository> repositorySDRProvider) {
    return new FNSInteractor_Factory(errorFactoryProvider, repositoryProvider, repositorySDRProvider);
  }

  public static FNSInteractor newInstance(INetworkErrorFactory errorFactory,
      IFNSRepository repository, IFNSSDRRepository repositorySDR) {
    return new FNSInteractor(errorFactory, repository, repositorySDR);
  }
}
