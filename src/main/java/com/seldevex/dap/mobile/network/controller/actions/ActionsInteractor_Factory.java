/*
 * Builds ActionsInteractor objects for dependency injection from two stored providers, one for
 * INetworkErrorFactory and one for IActionsRepository. create keeps both, get draws one value from
 * each, and newInstance passes them to the constructor, error factory first.
 */
package com.seldevex.dap.mobile.network.controller.actions;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionsInteractor_Factory implements Factory<ActionsInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IActionsRepository> repositoryProvider;

  private ActionsInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IActionsRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActionsInteractor get() {
    // Both providers are read again on each call and a new interactor is constructed; whether the
    // dependencies are shared depends only on the providers.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static ActionsInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IActionsRepository> repositoryProvider) {
    return new ActionsInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Lets a caller build an interactor from ready dependencies without going through providers.
   */
  public static ActionsInteractor newInstance(INetworkErrorFactory errorFactory,
      IActionsRepository repository) {
    return new ActionsInteractor(errorFactory, repository);
  }
}
