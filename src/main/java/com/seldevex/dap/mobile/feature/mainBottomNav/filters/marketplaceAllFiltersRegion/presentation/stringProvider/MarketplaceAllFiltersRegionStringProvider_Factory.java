/*
 * Supplies MarketplaceAllFiltersRegionStringProvider to Dagger with no dependencies: create()
 * returns one shared factory, and each get() builds a new provider through newInstance().
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.presentation.stringProvider;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MarketplaceAllFiltersRegionStringProvider_Factory implements Factory<MarketplaceAllFiltersRegionStringProvider> {
  @Override
  public MarketplaceAllFiltersRegionStringProvider get() {
    return newInstance();
  }

  public static MarketplaceAllFiltersRegionStringProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketplaceAllFiltersRegionStringProvider newInstance() {
    return new MarketplaceAllFiltersRegionStringProvider();
  }

  // The holder class delays creating the single factory until create() first touches it, and JVM
  // class initialization makes that one-time creation thread-safe without locking.
  private static final class InstanceHolder {
    static final MarketplaceAllFiltersRegionStringProvider_Factory INSTANCE = new MarketplaceAllFiltersRegionStringProvider_Factory();
  }
}
