/*
 * Supplies PushInteractor instances to Dagger from a network error factory provider and a push
 * repository provider; create stores them, get resolves them and newInstance forwards them to the
 * constructor.
 */
package com.seldevex.dap.mobile.network.controller.push;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushInteractor_Factory implements Factory<PushInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IPushRepository> repositoryProvider;

  private PushInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IPushRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PushInteractor get() {
    // Resolving happens per call, error factory first because Java evaluates arguments left to
    // right, so each get returns a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static PushInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IPushRepository> repositoryProvider) {
    return new PushInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Usable without providers when both dependencies are already built.
   */
  public static PushInteractor newInstance(
      INetworkErrorFactory errorFactory, IPushRepository repository) {
    return new PushInteractor(errorFactory, repository);
  }
}
