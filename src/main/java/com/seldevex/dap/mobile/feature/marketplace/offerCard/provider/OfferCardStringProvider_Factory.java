/*
 * Builds an OfferCardStringProvider for Dagger from a Context and a String, reading both from
 * their providers on each get() call, so every call yields a new string provider object.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfferCardStringProvider_Factory implements Factory<OfferCardStringProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<String> dapUrlProvider;

  private OfferCardStringProvider_Factory(Provider<Context> contextProvider,
      Provider<String> dapUrlProvider) {
    this.contextProvider = contextProvider;
    this.dapUrlProvider = dapUrlProvider;
  }

  @Override
  public OfferCardStringProvider get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the dapUrl
    // provider, and the order must match the constructor's parameters.
    return newInstance(contextProvider.get(), dapUrlProvider.get());
  }

  public static OfferCardStringProvider_Factory create(Provider<Context> contextProvider,
      Provider<String> dapUrlProvider) {
    return new OfferCardStringProvider_Factory(contextProvider, dapUrlProvider);
  }

  public static OfferCardStringProvider newInstance(Context context, String dapUrl) {
    return new OfferCardStringProvider(context, dapUrl);
  }
}
