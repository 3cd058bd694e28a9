/*
 * Builds OffersStringProvider objects for Dagger: each get() call asks the held Context provider
 * for a Context and passes it to the constructor, so a fresh instance comes back every time.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OffersStringProvider_Factory implements Factory<OffersStringProvider> {
  private final Provider<Context> contextProvider;

  private OffersStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OffersStringProvider get() {
    // Nothing is cached here, so two get() calls build two separate string providers.
    return newInstance(contextProvider.get());
  }

  public static OffersStringProvider_Factory create(
      Provider<Context> contextProvider) {
    return new OffersStringProvider_Factory(contextProvider);
  }

  public static OffersStringProvider newInstance(Context context) {
    return new OffersStringProvider(context);
  }
}
