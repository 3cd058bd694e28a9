/*
 * Assembles DeveloperViewInteractor from four collaborators: a developer view repository,
 * StorageManager, an OAuth interactor and a DeveloperViewProvider. create() captures one provider
 * per collaborator. get() resolves them in constructor order and then calls newInstance. The
 * factory keeps no other state, so each get() yields a separate interactor.
 */
package com.seldevex.dap.mobile.developerview.domain;

import com.seldevex.dap.mobile.developerview.presentation.IDeveloperViewRepository;
import com.seldevex.dap.mobile.developerview.presentation.provider.DeveloperViewProvider;
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeveloperViewInteractor_Factory implements Factory<DeveloperViewInteractor> {
  private final Provider<IDeveloperViewRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IOAuthInteractor> authInteractorProvider;

  /**
   * Supplies the DeveloperViewProvider, whose factory needs an Android Context.
   */
  private final Provider<DeveloperViewProvider> providerProvider;

  private DeveloperViewInteractor_Factory(
      Provider<IDeveloperViewRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IOAuthInteractor> authInteractorProvider,
      Provider<DeveloperViewProvider> providerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public DeveloperViewInteractor get() {
    // Providers are read in argument order, so any side effects of building the repository happen
    // before storage, auth and provider creation. If any provider throws, construction stops and
    // no interactor is returned.
    return newInstance(
        repositoryProvider.get(),
        storageManagerProvider.get(),
        authInteractorProvider.get(),
        providerProvider.get());
  }

  public static DeveloperViewInteractor_Factory create(
      Provider<IDeveloperViewRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IOAuthInteractor> authInteractorProvider,
      Provider<DeveloperViewProvider> providerProvider) {
    return new DeveloperViewInteractor_Factory(
        repositoryProvider, storageManagerProvider, authInteractorProvider, providerProvider);
  }

  /**
   * Static entry point used by get(). All four arguments are passed to the constructor by
   * position, so their order must match it exactly.
   */
  public static DeveloperViewInteractor newInstance(IDeveloperViewRepository repository,
      StorageManager storageManager, IOAuthInteractor authInteractor,
      DeveloperViewProvider provider) {
    return new DeveloperViewInteractor(
        repository, storageManager, authInteractor, provider);
  }
}
