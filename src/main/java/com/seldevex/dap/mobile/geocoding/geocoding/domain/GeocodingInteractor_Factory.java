/*
 * Builds GeocodingInteractor instances for Dagger from three providers: a repository, a
 * StorageManager and a feature-toggle interactor. Callers get the factory through create and then
 * call get whenever an interactor is needed. newInstance does the same construction from
 * dependencies that are already resolved.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain;

import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingRepository;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeocodingInteractor_Factory implements Factory<GeocodingInteractor> {
  private final Provider<IGeocodingRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private GeocodingInteractor_Factory(Provider<IGeocodingRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
  }

  /**
   * Each call asks every provider again and builds a new interactor. Whether the dependencies are
   * shared across calls depends on the providers' own scoping; this factory caches nothing.
   */
  @Override
  public GeocodingInteractor get() {
    return newInstance(repositoryProvider.get(), storageManagerProvider.get(), featureToggleInteractorProvider.get());
  }

  public static GeocodingInteractor_Factory create(Provider<IGeocodingRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    return new GeocodingInteractor_Factory(repositoryProvider, storageManagerProvider, featureToggleInteractorProvider);
  }

  /**
   * Passes the dependencies straight to the constructor in the same order, so it can also be used
   * without Dagger.
   */
  public static GeocodingInteractor newInstance(IGeocodingRepository repository,
      StorageManager storageManager, IFeatureToggleInteractor featureToggleInteractor) {
    return new GeocodingInteractor(repository, storageManager, featureToggleInteractor);
  }
}
