/*
 * Creates DirectorCodeInteractor objects for Dagger from an IDirectorCodeRepository and a
 * StorageManager. The factory stores the two providers passed to create(). Each get() call pulls
 * one value from each provider and builds a new interactor through newInstance, which other
 * generated code can also call directly.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.domain;

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRepository;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorCodeInteractor_Factory implements Factory<DirectorCodeInteractor> {
  private final Provider<IDirectorCodeRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private DirectorCodeInteractor_Factory(
      Provider<IDirectorCodeRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public DirectorCodeInteractor get() {
    // Both providers are read on every call, so whether the repository or storage manager is
    // shared depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), storageManagerProvider.get());
  }

  public static DirectorCodeInteractor_Factory create(
      Provider<IDirectorCodeRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new DirectorCodeInteractor_Factory(repositoryProvider, storageManagerProvider);
  }

  public static DirectorCodeInteractor newInstance(IDirectorCodeRepository repository,
      StorageManager storageManager) {
    // The arguments are passed through unchecked, in the same order as the constructor parameters.
    return new DirectorCodeInteractor(repository, storageManager);
  }
}
