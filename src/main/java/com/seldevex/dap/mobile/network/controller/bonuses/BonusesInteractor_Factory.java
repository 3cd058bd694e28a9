/*
 * Builds BonusesInteractor objects for dependency injection from two stored providers, one for
 * INetworkErrorFactory and one for IBonusesRepository. create keeps both, get draws one value from
 * each, and newInstance passes them to the constructor, error factory first.
 */
package com.seldevex.dap.mobile.network.controller.bonuses;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BonusesInteractor_Factory implements Factory<BonusesInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IBonusesRepository> repositoryProvider;

  private BonusesInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IBonusesRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BonusesInteractor get() {
    // Both providers are read again on each call and a new interactor is constructed; whether the
    // dependencies are shared depends only on the providers.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static BonusesInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IBonusesRepository> repositoryProvider) {
    return new BonusesInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Lets a caller build an interactor from ready dependencies without going through providers.
   */
  public static BonusesInteractor newInstance(INetworkErrorFactory errorFactory,
      IBonusesRepository repository) {
    return new BonusesInteractor(errorFactory, repository);
  }
}
