/*
 * Creates an AddressSuggestCacheInteractor from four dependencies: the address suggest repository,
 * a geocoding interactor, the StorageManager and a MapToView mapper. create stores one provider
 * for each, and get queries them in that order and passes the values to newInstance, which calls
 * the interactor constructor. The factory holds no built interactor, so repeated get calls
 * construct new ones.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRepository;
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressSuggestCacheInteractor_Factory implements Factory<AddressSuggestCacheInteractor> {
  /**
   * Typed by the repository interface, so whichever implementation is bound for
   * IAddressSuggestRepository is the one that reaches the cache interactor.
   */
  private final Provider<IAddressSuggestRepository> repositoryProvider;

  private final Provider<IGeocodingInteractor> geocodingInteractorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MapToView> mapToViewProvider;

  private AddressSuggestCacheInteractor_Factory(
      Provider<IAddressSuggestRepository> repositoryProvider,
      Provider<IGeocodingInteractor> geocodingInteractorProvider,
      Provider<StorageManager> storageManagerProvider, Provider<MapToView> mapToViewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.geocodingInteractorProvider = geocodingInteractorProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public AddressSuggestCacheInteractor get() {
    // If any provider throws, the ones after it in the argument list are not queried and no
    // interactor is built.
    return newInstance(repositoryProvider.get(), geocodingInteractorProvider.get(), storageManagerProvider.get(), mapToViewProvider.get());
  }

  public static AddressSuggestCacheInteractor_Factory create(
      Provider<IAddressSuggestRepository> repositoryProvider,
      Provider<IGeocodingInteractor> geocodingInteractorProvider,
      Provider<StorageManager> storageManagerProvider, Provider<MapToView> mapToViewProvider) {
    return new AddressSuggestCacheInteractor_Factory(repositoryProvider, geocodingInteractorProvider, storageManagerProvider, mapToViewProvider);
  }

  /**
   * The argument order must match the AddressSuggestCacheInteractor constructor exactly.
   */
  public static AddressSuggestCacheInteractor newInstance(IAddressSuggestRepository repository,
      IGeocodingInteractor geocodingInteractor, StorageManager storageManager,
      MapToView mapToView) {
    return new AddressSuggestCacheInteractor(repository, geocodingInteractor, storageManager, mapToView);
  }
}
