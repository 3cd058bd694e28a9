/*
 * Builds PushInteractor objects from four dependencies: an IPushRepository, an IPushRouter, a
 * StorageManager and an IFeatureToggleInteractor. create wraps the four providers. Each later
 * get() call asks every provider for a value and forwards the results through newInstance to the
 * PushInteractor constructor. Whether the repository or router inside a PushInteractor is shared
 * depends on the providers passed to create, not on this class.
 */
package com.seldevex.dap.mobile.push.domain;

import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.push.IPushRepository;
import com.seldevex.dap.mobile.push.IPushRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushInteractor_Factory implements Factory<PushInteractor> {
  private final Provider<IPushRepository> repositoryProvider;

  private final Provider<IPushRouter> pushRouterProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private PushInteractor_Factory(Provider<IPushRepository> repositoryProvider,
      Provider<IPushRouter> pushRouterProvider, Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pushRouterProvider = pushRouterProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
  }

  @Override
  public PushInteractor get() {
    // All four providers are queried on every call, so an unscoped provider supplies a fresh
    // dependency to each new PushInteractor.
    return newInstance(repositoryProvider.get(), pushRouterProvider.get(), storageManagerProvider.get(), featureToggleInteractorProvider.get());
  }

  public static PushInteractor_Factory create(Provider<IPushRepository> repositoryProvider,
      Provider<IPushRouter> pushRouterProvider, Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    return new PushInteractor_Factory(repositoryProvider, pushRouterProvider, storageManagerProvider, featureToggleInteractorProvider);
  }

  /**
   * Constructs a PushInteractor directly from ready values, without going through any provider.
   */
  public static PushInteractor newInstance(IPushRepository repository, IPushRouter pushRouter,
      StorageManager storageManager, IFeatureToggleInteractor featureToggleInteractor) {
    return new PushInteractor(repository, pushRouter, storageManager, featureToggleInteractor);
  }
}
