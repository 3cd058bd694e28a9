/*
 * Creates DirectorCodeNavigationInteractor instances for Dagger from four dependencies: a router,
 * a StorageManager, an IOAuthInteractor and a ConnectionManager. create() stores the four
 * providers in constructor order. Each get() call resolves all four, in that order, and builds a
 * new interactor through newInstance. Nothing is cached, so sharing of any dependency comes only
 * from how its own provider is scoped.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.domain;

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRouter;
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor;
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorCodeNavigationInteractor_Factory implements Factory<DirectorCodeNavigationInteractor> {
  /**
   * The router comes from the enclosing graph; this factory does not decide which
   * IDirectorCodeRouter implementation it receives.
   */
  private final Provider<IDirectorCodeRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IOAuthInteractor> authInteractorProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private DirectorCodeNavigationInteractor_Factory(Provider<IDirectorCodeRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IOAuthInteractor> authInteractorProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public DirectorCodeNavigationInteractor get() {
    // Resolving a provider can build its whole dependency chain, so this single call may create
    // several objects before the interactor itself exists.
    return newInstance(routerProvider.get(), storageManagerProvider.get(), authInteractorProvider.get(), connectionManagerProvider.get());
  }

  public static DirectorCodeNavigationInteractor_Factory create(
      Provider<IDirectorCodeRouter> routerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<IOAuthInteractor> authInteractorProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // The four parameters have distinct types, so passing them in the wrong order fails to compile
    // instead of miswiring the interactor.
    return new DirectorCodeNavigationInteractor_Factory(routerProvider, storageManagerProvider, authInteractorProvider, connectionManagerProvider);
  }

  public static DirectorCodeNavigationInteractor newInstance(IDirectorCodeRouter router,
      StorageManager storageManager, IOAuthInteractor authInteractor,
      ConnectionManager connectionManager) {
    // No null checks are made; each argument goes to the constructor as given.
    return new DirectorCodeNavigationInteractor(router, storageManager, authInteractor, connectionManager);
  }
}
