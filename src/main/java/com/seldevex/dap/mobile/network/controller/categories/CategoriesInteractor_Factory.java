/*
 * Builds CategoriesInteractor objects for dependency injection from two stored providers, one for
 * INetworkErrorFactory and one for ICategoriesNetworkRepository. create keeps both, get draws one
 * value from each, and newInstance passes them to the constructor, error factory first.
 */
package com.seldevex.dap.mobile.network.controller.categories;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoriesInteractor_Factory implements Factory<CategoriesInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  /**
   * The repository type here is ICategoriesNetworkRepository, the network-specific interface that
   * the interactor's constructor takes.
   */
  private final Provider<ICategoriesNetworkRepository> repositoryProvider;

  private CategoriesInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<ICategoriesNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoriesInteractor get() {
    // Both providers are read again on each call and a new interactor is constructed; whether the
    // dependencies are shared depends only on the providers.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static CategoriesInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<ICategoriesNetworkRepository> repositoryProvider) {
    return new CategoriesInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Lets a caller build an interactor from ready dependencies without going through providers.
   */
  public static CategoriesInteractor newInstance(INetworkErrorFactory errorFactory,
      ICategoriesNetworkRepository repository) {
    return new CategoriesInteractor(errorFactory, repository);
  }
}
