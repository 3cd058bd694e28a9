/*
 * Supplies AppRatingInteractor instances to Dagger from providers of the network error factory and
 * the rating repository; get resolves both on each call and newInstance passes them to the
 * constructor.
 */
package com.seldevex.dap.mobile.network.controller.rating;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingInteractor_Factory implements Factory<AppRatingInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IAppRatingNetworkRepository> repositoryProvider;

  private AppRatingInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IAppRatingNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppRatingInteractor get() {
    // The error factory is fetched before the repository, since Java evaluates arguments left to
    // right; a new interactor comes back on every call.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static AppRatingInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IAppRatingNetworkRepository> repositoryProvider) {
    return new AppRatingInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Builds the interactor directly when both dependencies are already at hand.
   */
  public static AppRatingInteractor newInstance(
      INetworkErrorFactory errorFactory, IAppRatingNetworkRepository repository) {
    return new AppRatingInteractor(errorFactory, repository);
  }
}
