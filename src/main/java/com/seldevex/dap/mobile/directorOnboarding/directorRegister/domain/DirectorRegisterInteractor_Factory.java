/*
 * Produces DirectorRegisterInteractor objects by combining a registration repository and a
 * StorageManager, both fetched from Dagger providers only when needed. get() reads the repository
 * provider before the storage provider and hands both to newInstance(), which calls the
 * interactor's constructor in that same order. create() only stores the two providers, so no
 * dependency is touched until get() is called.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain;

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRepository;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorRegisterInteractor_Factory implements Factory<DirectorRegisterInteractor> {
  private final Provider<IDirectorRegisterRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private DirectorRegisterInteractor_Factory(
      Provider<IDirectorRegisterRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public DirectorRegisterInteractor get() {
    // Each call builds a new interactor; whether the repository and storage manager are shared
    // depends on the providers' own scoping.
    return newInstance(repositoryProvider.get(), storageManagerProvider.get());
  }

  public static DirectorRegisterInteractor_Factory create(
      Provider<IDirectorRegisterRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new DirectorRegisterInteractor_Factory(repositoryProvider, storageManagerProvider);
  }

  public static DirectorRegisterInteractor newInstance(IDirectorRegisterRepository repository,
      StorageManager storageManager) {
    return new DirectorRegisterInteractor(repository, storageManager);
  }
}
