/*
 * Builds SocketApi objects from a Gson provider and an IEltebexOkHttpClientFactory provider. The
 * private constructor only stores them. Each get resolves both, Gson first, and passes them to
 * newInstance, which constructs a new SocketApi every time.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader.socket;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.eltebex.common_sdk.api.IEltebexOkHttpClientFactory;

public final class SocketApi_Factory implements Factory<SocketApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<IEltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider;

  private SocketApi_Factory(Provider<Gson> gsonProvider,
      Provider<IEltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.eltebexOkHttpClientFactoryProvider = eltebexOkHttpClientFactoryProvider;
  }

  @Override
  public SocketApi get() {
    return newInstance(gsonProvider.get(), eltebexOkHttpClientFactoryProvider.get());
  }

  public static SocketApi_Factory create(Provider<Gson> gsonProvider,
      Provider<IEltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider) {
    return new SocketApi_Factory(gsonProvider, eltebexOkHttpClientFactoryProvider);
  }

  /**
   * Takes resolved values directly, so a SocketApi can be built without wrapping its arguments in
   * providers.
   */
  public static SocketApi newInstance(Gson gson,
      IEltebexOkHttpClientFactory eltebexOkHttpClientFactory) {
    return new SocketApi(gson, eltebexOkHttpClientFactory);
  }
}
