/*
 * Builds FeatureToggleInteractor objects for Dagger from a static and a remote feature
 * configuration, a StorageManager and a Kotlin CoroutineContext. create stores the four providers,
 * and get pulls one value from each and hands them to newInstance, which calls the constructor.
 * Because the providers are queried on every get, each call yields a new interactor, and any
 * sharing of the configurations, storage or context comes from their own bindings.
 */
package com.seldevex.dap.mobile.featureToggle.domain;

import com.seldevex.dap.mobile.featureToggle.data.RemoteFeatureConfiguration;
import com.seldevex.dap.mobile.featureToggle.data.StaticFeatureConfiguration;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class FeatureToggleInteractor_Factory implements Factory<FeatureToggleInteractor> {
  private final Provider<StaticFeatureConfiguration> staticConfigurationProvider;

  private final Provider<RemoteFeatureConfiguration> remoteConfigurationProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Kotlin coroutine context that is passed through unchanged; this factory never reads it.
   */
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private FeatureToggleInteractor_Factory(
      Provider<StaticFeatureConfiguration> staticConfigurationProvider,
      Provider<RemoteFeatureConfiguration> remoteConfigurationProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    this.staticConfigurationProvider = staticConfigurationProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.coroutinesContextProvider = coroutinesContextProvider;
  }

  @Override
  public FeatureToggleInteractor get() {
    // The providers are read in the same order as the newInstance parameter list.
    return newInstance(staticConfigurationProvider.get(), remoteConfigurationProvider.get(), storageManagerProvider.get(), coroutinesContextProvider.get());
  }

  public static FeatureToggleInteractor_Factory create(
      Provider<StaticFeatureConfiguration> staticConfigurationProvider,
      Provider<RemoteFeatureConfiguration> remoteConfigurationProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    return new FeatureToggleInteractor_Factory(staticConfigurationProvider, remoteConfigurationProvider, storageManagerProvider, coroutinesContextProvider);
  }

  /**
   * Direct construction path for callers that already hold all four values; the parameter order
   * must match the constructor.
   */
  public static FeatureToggleInteractor newInstance(StaticFeatureConfiguration staticConfiguration,
      RemoteFeatureConfiguration remoteConfiguration, StorageManager storageManager,
      CoroutineContext coroutinesContext) {
    return new FeatureToggleInteractor(staticConfiguration, remoteConfiguration, storageManager, coroutinesContext);
  }
}
