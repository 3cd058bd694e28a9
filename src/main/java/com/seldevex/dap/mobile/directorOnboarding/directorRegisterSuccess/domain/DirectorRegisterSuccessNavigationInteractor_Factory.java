/*
 * Builds DirectorRegisterSuccessNavigationInteractor objects from a router for the
 * registration-success step and a StorageManager, both resolved through Dagger providers. create()
 * wraps the providers in a factory whose private constructor stores them. get() fetches the router
 * first, then the storage manager, and passes both to newInstance(), which calls the constructor
 * in that order. A new navigation interactor results from each get() call.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.domain;

import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorRegisterSuccessNavigationInteractor_Factory implements Factory<DirectorRegisterSuccessNavigationInteractor> {
  private final Provider<IDirectorRegisterSuccessRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private DirectorRegisterSuccessNavigationInteractor_Factory(
      Provider<IDirectorRegisterSuccessRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public DirectorRegisterSuccessNavigationInteractor get() {
    // The factory keeps no result between calls, so each call asks both providers again before
    // constructing.
    return newInstance(routerProvider.get(), storageManagerProvider.get());
  }

  public static DirectorRegisterSuccessNavigationInteractor_Factory create(
      Provider<IDirectorRegisterSuccessRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new DirectorRegisterSuccessNavigationInteractor_Factory(routerProvider, storageManagerProvider);
  }

  public static DirectorRegisterSuccessNavigationInteractor newInstance(
      IDirectorRegisterSuccessRouter router, StorageManager storageManager) {
    return new DirectorRegisterSuccessNavigationInteractor(router, storageManager);
  }
}
