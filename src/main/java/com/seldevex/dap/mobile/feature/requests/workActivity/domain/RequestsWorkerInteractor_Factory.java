/*
 * Creates RequestsWorkerInteractor objects from three dependencies: a request-worker repository, a
 * router and a StorageManager. create stores one Dagger Provider for each. Each get() reads all
 * three providers, in constructor order, and passes the values to newInstance, which calls the
 * interactor constructor. newInstance also accepts dependencies built by hand, without providers.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.domain;

import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRepository;
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestsWorkerInteractor_Factory implements Factory<RequestsWorkerInteractor> {
  private final Provider<IRequestWorkerRepository> repositoryProvider;

  private final Provider<IRequestWorkerRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private RequestsWorkerInteractor_Factory(
      Provider<IRequestWorkerRepository> repositoryProvider, Provider<IRequestWorkerRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public RequestsWorkerInteractor get() {
    // Every call creates a new interactor. Whether the repository, router and storage manager are
    // shared across interactors is decided by the scoping of each provider.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get());
  }

  public static RequestsWorkerInteractor_Factory create(
      Provider<IRequestWorkerRepository> repositoryProvider, Provider<IRequestWorkerRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new RequestsWorkerInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider);
  }

  /**
   * The parameter order matches the RequestsWorkerInteractor constructor: repository, router, then
   * storage manager.
   */
  public static RequestsWorkerInteractor newInstance(IRequestWorkerRepository repository,
      IRequestWorkerRouter router, StorageManager storageManager) {
    return new RequestsWorkerInteractor(repository, router, storageManager);
  }
}
