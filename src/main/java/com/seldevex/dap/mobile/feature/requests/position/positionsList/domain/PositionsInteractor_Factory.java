/*
 * Builds a PositionsInteractor from a positions repository, a StorageManager and an
 * IPositionsRouter, each supplied through a Dagger provider. create stores the three providers,
 * and get resolves them on every call and hands them to newInstance in constructor order. Nothing
 * is cached, so each get returns a new interactor.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.domain;

import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRepository;
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PositionsInteractor_Factory implements Factory<PositionsInteractor> {
  private final Provider<IPositionsRepository> repositoryProvider;
  private final Provider<StorageManager> storageManagerProvider;
  private final Provider<IPositionsRouter> routerProvider;

  private PositionsInteractor_Factory(Provider<IPositionsRepository> repositoryProvider,
                                      Provider<StorageManager> storageManagerProvider,
                                      Provider<IPositionsRouter> routerProvider) {
    // The fields are assigned in a different order from the parameters, which has no effect
    // because each field is matched by name. The parameter order of the constructor, create and
    // newInstance must still stay repository, storage manager, router.
    this.storageManagerProvider = storageManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PositionsInteractor get() {
    // Java evaluates arguments left to right, so the repository is obtained before the storage
    // manager and the router.
    return newInstance(repositoryProvider.get(), storageManagerProvider.get(),routerProvider.get());
  }

  public static PositionsInteractor_Factory create(Provider<IPositionsRepository> repositoryProvider,
                                                    Provider<StorageManager> storageManagerProvider,
                                                    Provider<IPositionsRouter> routerProvider) {
    return new PositionsInteractor_Factory(repositoryProvider, storageManagerProvider, routerProvider);
  }

  /** Proxies {@link PositionsInteractor#PositionsInteractor}. */
  public static PositionsInteractor newInstance(
          IPositionsRepository repository, StorageManager storageManager, IPositionsRouter router) {
    return new PositionsInteractor(repository, storageManager, router);
  }
}
