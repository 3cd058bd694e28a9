/*
 * Builds ApiFactory instances for Dagger. get() pulls a Gson and an IEltebexOkHttpClientFactory
 * from the two providers stored at create(), then passes both to newInstance, which calls the
 * ApiFactory constructor directly.
 */
package ru.eltebex.common_sdk.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiFactory_Factory implements Factory<ApiFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<IEltebexOkHttpClientFactory> okHttpClientFactoryProvider;

  private ApiFactory_Factory(Provider<Gson> gsonProvider,
      Provider<IEltebexOkHttpClientFactory> okHttpClientFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override
  public ApiFactory get() {
    // Both providers are queried on every get(), so whether the Gson and client factory are shared
    // depends on the providers' own scoping, not on this class.
    return newInstance(gsonProvider.get(), okHttpClientFactoryProvider.get());
  }

  public static ApiFactory_Factory create(Provider<Gson> gsonProvider,
      Provider<IEltebexOkHttpClientFactory> okHttpClientFactoryProvider) {
    return new ApiFactory_Factory(gsonProvider, okHttpClientFactoryProvider);
  }

  /**
   * Callers that already hold both values can build an ApiFactory without going through providers.
   */
  public static ApiFactory newInstance(Gson gson, IEltebexOkHttpClientFactory okHttpClientFactory) {
    return new ApiFactory(gson, okHttpClientFactory);
  }
}
