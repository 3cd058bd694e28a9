/*
 * Supplies CardInteractor objects to Dagger. Two providers are kept: one for the network error
 * factory and one for the card repository. get resolves both on each call and hands them to
 * newInstance, which constructs the interactor. Direct callers of newInstance must pass the
 * dependencies in that same order.
 */
package com.seldevex.dap.mobile.network.controller.payments.card;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardInteractor_Factory implements Factory<CardInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<ICardNetworkRepository> repositoryProvider;

  private CardInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<ICardNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardInteractor get() {
    // The error factory is fetched before the repository, and each call produces a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static CardInteractor_Factory create(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<ICardNetworkRepository> repositoryProvider) {
    return new CardInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static CardInteractor newInstance(INetworkErrorFactory errorFactory,
      ICardNetworkRepository repository) {
    return new CardInteractor(errorFactory, repository);
  }
}
