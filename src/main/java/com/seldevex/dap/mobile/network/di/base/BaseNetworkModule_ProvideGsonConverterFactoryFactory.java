/*
 * Hands a Retrofit Converter.Factory, built by BaseNetworkModule from a Gson instance, to a Dagger
 * graph. get() resolves Gson from its provider and passes it to the static method for the module
 * call and null check.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class BaseNetworkModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final BaseNetworkModule module;

  private final Provider<Gson> gsonProvider;

  private BaseNetworkModule_ProvideGsonConverterFactoryFactory(BaseNetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Gson is resolved on each call rather than captured at construction, and the converter
    // factory is rebuilt each time.
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static BaseNetworkModule_ProvideGsonConverterFactoryFactory create(BaseNetworkModule module,
      Provider<Gson> gsonProvider) {
    return new BaseNetworkModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory provideGsonConverterFactory(BaseNetworkModule instance,
      Gson gson) {
    // Dagger's check throws a NullPointerException on a null converter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
