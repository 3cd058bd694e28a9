/*
 * Supplies EltebexOkHttpClientFactory objects to Dagger. create() stores a provider of the
 * application Context, and get() resolves it and passes it to newInstance, which calls the
 * constructor.
 */
package ru.eltebex.common_sdk.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EltebexOkHttpClientFactory_Factory implements Factory<EltebexOkHttpClientFactory> {
  private final Provider<Context> appContextProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private EltebexOkHttpClientFactory_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EltebexOkHttpClientFactory get() {
    // The context is fetched per call, and each call returns a fresh EltebexOkHttpClientFactory.
    return newInstance(appContextProvider.get());
  }

  public static EltebexOkHttpClientFactory_Factory create(Provider<Context> appContextProvider) {
    return new EltebexOkHttpClientFactory_Factory(appContextProvider);
  }

  /**
   * This static path is for callers that already hold a Context, bypassing the provider entirely.
   */
  public static EltebexOkHttpClientFactory newInstance(Context appContext) {
    return new EltebexOkHttpClientFactory(appContext);
  }
}
