/*
 * Builds WorkRegionInteractor objects for Dagger from two providers: an INetworkErrorFactory and
 * an IWorkRegionNetworkRepository. create only stores the providers. get resolves one value from
 * each and passes them through newInstance to the WorkRegionInteractor constructor, with the error
 * factory first and the repository second.
 */
package com.seldevex.dap.mobile.network.controller.workRegion;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkRegionInteractor_Factory implements Factory<WorkRegionInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IWorkRegionNetworkRepository> repositoryProvider;

  private WorkRegionInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IWorkRegionNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkRegionInteractor get() {
    // Arguments are evaluated left to right, so the error factory provider runs first. Each call
    // yields a new interactor, and any exception from either provider escapes get.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static WorkRegionInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IWorkRegionNetworkRepository> repositoryProvider) {
    return new WorkRegionInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Usable without a Factory instance when the caller already holds both dependencies.
   */
  public static WorkRegionInteractor newInstance(INetworkErrorFactory errorFactory,
      IWorkRegionNetworkRepository repository) {
    return new WorkRegionInteractor(errorFactory, repository);
  }
}
