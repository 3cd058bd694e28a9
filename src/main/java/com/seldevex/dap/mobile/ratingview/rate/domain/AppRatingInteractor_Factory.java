/*
 * Builds AppRatingInteractor for Dagger from three providers: repository, router and
 * StorageManager. create stores them, and get pulls one value from each in that order and passes
 * all three to newInstance, which calls the constructor. The static newInstance can also be called
 * directly with ready-made values.
 */
package com.seldevex.dap.mobile.ratingview.rate.domain;

import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRepository;
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingInteractor_Factory implements Factory<AppRatingInteractor> {
  private final Provider<IAppRatingRepository> repositoryProvider;

  private final Provider<IAppRatingRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * The constructor is private, so factories are obtained only through create.
   */
  private AppRatingInteractor_Factory(Provider<IAppRatingRepository> repositoryProvider,
      Provider<IAppRatingRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public AppRatingInteractor get() {
    // A new interactor is built on every call. Whether its three dependencies are shared between
    // interactors is decided by their providers, not by this factory.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get());
  }

  public static AppRatingInteractor_Factory create(Provider<IAppRatingRepository> repositoryProvider,
      Provider<IAppRatingRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new AppRatingInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider);
  }

  public static AppRatingInteractor newInstance(IAppRatingRepository repository,
      IAppRatingRouter router, StorageManager storageManager) {
    return new AppRatingInteractor(repository, router, storageManager);
  }
}
