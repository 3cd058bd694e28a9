/*
 * Dagger factory for OfflineCacheStorage that holds providers for a Context and a Gson instance.
 * Each get() resolves both providers and passes their values to newInstance, so every call yields
 * a new storage object built from whatever those providers return at that moment.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineCacheStorage_Factory implements Factory<OfflineCacheStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private OfflineCacheStorage_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OfflineCacheStorage get() {
    // The Context is read before the Gson, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static OfflineCacheStorage_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    // Only public way to create the factory; both providers are stored unchanged.
    return new OfflineCacheStorage_Factory(contextProvider, gsonProvider);
  }

  public static OfflineCacheStorage newInstance(Context context, Gson gson) {
    return new OfflineCacheStorage(context, gson);
  }
}
