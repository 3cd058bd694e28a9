/*
 * Builds MarketplaceAllFiltersBrandInteractor instances for Dagger from a brand filter router and
 * a StorageManager. create only stores the two providers and resolves nothing. get pulls one value
 * from each provider and passes both to newInstance, which calls the interactor constructor, so
 * every get produces a new interactor.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.domain;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketplaceAllFiltersBrandInteractor_Factory implements Factory<MarketplaceAllFiltersBrandInteractor> {
  private final Provider<IMarketplaceAllFiltersBrandRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private MarketplaceAllFiltersBrandInteractor_Factory(
      Provider<IMarketplaceAllFiltersBrandRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public MarketplaceAllFiltersBrandInteractor get() {
    // The router provider is queried before the storage manager provider, following Java's
    // left-to-right evaluation of arguments.
    return newInstance(routerProvider.get(), storageManagerProvider.get());
  }

  public static MarketplaceAllFiltersBrandInteractor_Factory create(
      Provider<IMarketplaceAllFiltersBrandRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new MarketplaceAllFiltersBrandInteractor_Factory(routerProvider, storageManagerProvider);
  }

  public static MarketplaceAllFiltersBrandInteractor newInstance(
      IMarketplaceAllFiltersBrandRouter router, StorageManager storageManager) {
    // The router comes first and the storage manager second, matching the interactor constructor's
    // parameter order.
    return new MarketplaceAllFiltersBrandInteractor(router, storageManager);
  }
}
