/*
 * Supplies RemoteConfigManager instances to Dagger. create only stores four providers, and get
 * resolves each of them at call time and hands the results to newInstance, which calls the
 * constructor in the fixed order interactor, feature-toggle interactor, storage manager, coroutine
 * context. No result is kept, so each get call builds a new manager unless the caller holds on to
 * one.
 */
package com.seldevex.dap.mobile.config.manager;

import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class RemoteConfigManager_Factory implements Factory<RemoteConfigManager> {
  private final Provider<IRemoteConfigInteractor> interactorProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<CoroutineContext> coroutinesContextProvider;

  private RemoteConfigManager_Factory(Provider<IRemoteConfigInteractor> interactorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    this.interactorProvider = interactorProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.coroutinesContextProvider = coroutinesContextProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // Providers are resolved left to right in constructor order; if one throws, the later ones are
    // not called and no manager is built.
    return newInstance(interactorProvider.get(), featureToggleInteractorProvider.get(), storageManagerProvider.get(), coroutinesContextProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called, so
   * a provider that fails surfaces at get time, not here.
   */
  public static RemoteConfigManager_Factory create(
      Provider<IRemoteConfigInteractor> interactorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    return new RemoteConfigManager_Factory(interactorProvider, featureToggleInteractorProvider, storageManagerProvider, coroutinesContextProvider);
  }

  /**
   * Direct construction path that skips the providers, usable when all four dependencies are
   * already at hand; argument order must match the RemoteConfigManager constructor.
   */
  public static RemoteConfigManager newInstance(IRemoteConfigInteractor interactor,
      IFeatureToggleInteractor featureToggleInteractor, StorageManager storageManager,
      CoroutineContext coroutinesContext) {
    return new RemoteConfigManager(interactor, featureToggleInteractor, storageManager, coroutinesContext);
  }
}
