/*
 * Builds WorkInteractor objects for Dagger from two providers, one for INetworkErrorFactory and
 * one for IWorkNetworkRepository. create only stores the providers. get takes one value from each
 * provider and hands both to newInstance, which passes them to the WorkInteractor constructor in
 * that order.
 */
package com.seldevex.dap.mobile.network.controller.work;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkInteractor_Factory implements Factory<WorkInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IWorkNetworkRepository> repositoryProvider;

  private WorkInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IWorkNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkInteractor get() {
    // Java evaluates arguments left to right, so the error factory is resolved before the
    // repository. A failure in either provider propagates out of get before any interactor is
    // built.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static WorkInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IWorkNetworkRepository> repositoryProvider) {
    return new WorkInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static WorkInteractor newInstance(INetworkErrorFactory errorFactory,
      IWorkNetworkRepository repository) {
    return new WorkInteractor(errorFactory, repository);
  }
}
