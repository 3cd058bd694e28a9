/*
 * Builds DirectorRegisterNavigationInteractor objects from a router and a StorageManager, both
 * obtained through Dagger providers at the moment get() runs. create() stores the providers in a
 * factory that keeps them unchanged for its lifetime. get() passes the resolved router and storage
 * manager to newInstance(), which calls the constructor. newInstance() can also be used on its own
 * when both objects are already in hand.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain;

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorRegisterNavigationInteractor_Factory implements Factory<DirectorRegisterNavigationInteractor> {
  private final Provider<IDirectorRegisterRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private DirectorRegisterNavigationInteractor_Factory(
      Provider<IDirectorRegisterRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public DirectorRegisterNavigationInteractor get() {
    // Every call returns a new navigation interactor, even when the providers return the same
    // router and storage manager.
    return newInstance(routerProvider.get(), storageManagerProvider.get());
  }

  public static DirectorRegisterNavigationInteractor_Factory create(
      Provider<IDirectorRegisterRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new DirectorRegisterNavigationInteractor_Factory(routerProvider, storageManagerProvider);
  }

  public static DirectorRegisterNavigationInteractor newInstance(IDirectorRegisterRouter router,
      StorageManager storageManager) {
    return new DirectorRegisterNavigationInteractor(router, storageManager);
  }
}
