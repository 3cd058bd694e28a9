/*
 * Builds MarketplaceAllFiltersBrandStringProvider instances for Dagger: create keeps a Context
 * provider, and get fetches a Context from it and constructs a new string provider through
 * newInstance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketplaceAllFiltersBrandStringProvider_Factory implements Factory<MarketplaceAllFiltersBrandStringProvider> {
  private final Provider<Context> contextProvider;

  private MarketplaceAllFiltersBrandStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarketplaceAllFiltersBrandStringProvider get() {
    // Nothing is cached here, so repeated calls each return a separate string provider built from
    // the Context that the provider yields at that moment.
    return newInstance(contextProvider.get());
  }

  public static MarketplaceAllFiltersBrandStringProvider_Factory create(
      Provider<Context> contextProvider) {
    return new MarketplaceAllFiltersBrandStringProvider_Factory(contextProvider);
  }

  public static MarketplaceAllFiltersBrandStringProvider newInstance(Context context) {
    return new MarketplaceAllFiltersBrandStringProvider(context);
  }
}
