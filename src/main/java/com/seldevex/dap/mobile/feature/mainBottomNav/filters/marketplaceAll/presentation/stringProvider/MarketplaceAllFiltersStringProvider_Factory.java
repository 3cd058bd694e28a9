/*
 * Builds MarketplaceAllFiltersStringProvider objects for Dagger: create wraps a Context provider,
 * and each get call pulls a Context from it and passes it to newInstance, which constructs a new
 * string provider.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketplaceAllFiltersStringProvider_Factory implements Factory<MarketplaceAllFiltersStringProvider> {
  private final Provider<Context> contextProvider;

  private MarketplaceAllFiltersStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarketplaceAllFiltersStringProvider get() {
    // The Context is fetched on each call rather than when the factory is created, and nothing is
    // cached, so every call returns a separate instance.
    return newInstance(contextProvider.get());
  }

  public static MarketplaceAllFiltersStringProvider_Factory create(
      Provider<Context> contextProvider) {
    return new MarketplaceAllFiltersStringProvider_Factory(contextProvider);
  }

  public static MarketplaceAllFiltersStringProvider newInstance(Context context) {
    return new MarketplaceAllFiltersStringProvider(context);
  }
}
