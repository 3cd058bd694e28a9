/*
 * Dagger factory for EnvironmentStorage that holds one Context provider and four String providers
 * for the documentation, sdr, dap and payment URLs. get() resolves all five providers on each call
 * and passes their values to newInstance, so every call builds a new EnvironmentStorage from the
 * values current at that moment.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentStorage_Factory implements Factory<EnvironmentStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<String> docsUrlProvider;

  private final Provider<String> sdrUrlProvider;

  private final Provider<String> dapUrlProvider;

  private final Provider<String> paymentUrlProvider;

  private EnvironmentStorage_Factory(Provider<Context> contextProvider,
      Provider<String> docsUrlProvider, Provider<String> sdrUrlProvider,
      Provider<String> dapUrlProvider, Provider<String> paymentUrlProvider) {
    this.contextProvider = contextProvider;
    this.docsUrlProvider = docsUrlProvider;
    this.sdrUrlProvider = sdrUrlProvider;
    this.dapUrlProvider = dapUrlProvider;
    this.paymentUrlProvider = paymentUrlProvider;
  }

  @Override
  public EnvironmentStorage get() {
    // The four URL arguments are all Strings and are matched by position only, so their order
    // here, in create and in newInstance must stay aligned, because a swap still compiles and
    // silently mixes up the URLs.
    return newInstance(contextProvider.get(), docsUrlProvider.get(), sdrUrlProvider.get(), dapUrlProvider.get(), paymentUrlProvider.get());
  }

  public static EnvironmentStorage_Factory create(Provider<Context> contextProvider,
      Provider<String> docsUrlProvider, Provider<String> sdrUrlProvider,
      Provider<String> dapUrlProvider, Provider<String> paymentUrlProvider) {
    return new EnvironmentStorage_Factory(contextProvider, docsUrlProvider, sdrUrlProvider, dapUrlProvider, paymentUrlProvider);
  }

  /**
   * Parameter order is context, docs, sdr, dap and payment URL, forwarded unchanged to the
   * constructor.
   */
  public static EnvironmentStorage newInstance(Context context, String docsUrl, String sdrUrl,
      String dapUrl, String paymentUrl) {
    return new EnvironmentStorage(context, docsUrl, sdrUrl, dapUrl, paymentUrl);
  }
}
