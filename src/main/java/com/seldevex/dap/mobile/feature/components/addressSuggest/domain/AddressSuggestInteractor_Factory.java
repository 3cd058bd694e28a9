/*
 * Builds an AddressSuggestInteractor from a string provider, the StorageManager, the screen
 * router, a MapToView mapper and the cache interactor. create keeps a provider for each, and get
 * asks them in that order and hands the five values to newInstance. newInstance invokes the
 * constructor, so each get yields a new interactor. The cache interactor is requested through its
 * interface, which keeps this factory independent of the concrete cache class.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestCacheInteractor;
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRouter;
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.provider.AddressSuggestStringProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressSuggestInteractor_Factory implements Factory<AddressSuggestInteractor> {
  /**
   * Despite its name, this field is a Dagger provider like the others; get calls it to obtain the
   * AddressSuggestStringProvider.
   */
  private final Provider<AddressSuggestStringProvider> stringProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IAddressSuggestRouter> routerProvider;

  private final Provider<MapToView> mapToViewProvider;

  /**
   * The binding for IAddressSuggestCacheInteractor decides which implementation the interactor
   * receives; this factory only forwards it.
   */
  private final Provider<IAddressSuggestCacheInteractor> cacheInteractorProvider;

  private AddressSuggestInteractor_Factory(Provider<AddressSuggestStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IAddressSuggestRouter> routerProvider, Provider<MapToView> mapToViewProvider,
      Provider<IAddressSuggestCacheInteractor> cacheInteractorProvider) {
    this.stringProvider = stringProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.routerProvider = routerProvider;
    this.mapToViewProvider = mapToViewProvider;
    this.cacheInteractorProvider = cacheInteractorProvider;
  }

  @Override
  public AddressSuggestInteractor get() {
    return newInstance(stringProvider.get(), storageManagerProvider.get(), routerProvider.get(), mapToViewProvider.get(), cacheInteractorProvider.get());
  }

  public static AddressSuggestInteractor_Factory create(
      Provider<AddressSuggestStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IAddressSuggestRouter> routerProvider, Provider<MapToView> mapToViewProvider,
      Provider<IAddressSuggestCacheInteractor> cacheInteractorProvider) {
    return new AddressSuggestInteractor_Factory(stringProvider, storageManagerProvider, routerProvider, mapToViewProvider, cacheInteractorProvider);
  }

  /**
   * For callers that already hold all five dependencies; the parameter order follows the
   * constructor.
   */
  public static AddressSuggestInteractor newInstance(AddressSuggestStringProvider stringProvider,
      StorageManager storageManager, IAddressSuggestRouter router, MapToView mapToView,
      IAddressSuggestCacheInteractor cacheInteractor) {
    return new AddressSuggestInteractor(stringProvider, storageManager, router, mapToView, cacheInteractor);
  }
}
