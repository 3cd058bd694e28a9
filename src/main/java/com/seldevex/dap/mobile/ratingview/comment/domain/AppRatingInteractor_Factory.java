/*
 * Builds AppRatingInteractor objects from an IAppRatingRepository, an IAppRatingRouter and a
 * StorageManager. create wraps the three providers. Each get() call pulls a value from all three
 * and passes them through newInstance to the AppRatingInteractor constructor, in the order
 * repository, router, storage manager. newInstance can also be called directly when the three
 * values are already at hand.
 */
package com.seldevex.dap.mobile.ratingview.comment.domain;

import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRepository;
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingInteractor_Factory implements Factory<AppRatingInteractor> {
  private final Provider<IAppRatingRepository> repositoryProvider;

  private final Provider<IAppRatingRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private AppRatingInteractor_Factory(Provider<IAppRatingRepository> repositoryProvider,
      Provider<IAppRatingRouter> routerProvider, Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  public static AppRatingInteractor_Factory create(Provider<IAppRatingRepository> repositoryProvider,
      Provider<IAppRatingRouter> routerProvider, Provider<StorageManager> storageManagerProvider) {
    return new AppRatingInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider);
  }

  public static AppRatingInteractor newInstance(IAppRatingRepository repository,
      IAppRatingRouter router, StorageManager storageManager) {
    return new AppRatingInteractor(repository, router, storageManager);
  }

  @Override
  public AppRatingInteractor get() {
    // Nothing is cached here, so every call produces a fresh interactor.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get());
  }
}
