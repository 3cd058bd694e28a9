/*
 * Supplies a second Retrofit binding through NetworkFeatureApiModule.provideRetrofitSdr. It takes
 * the same two inputs as the provideRetrofit factory, a Converter.Factory and an okhttp3
 * Call.Factory, so any difference between the two Retrofit instances comes only from the module
 * methods. Both dependencies are resolved again on every get.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Call;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkFeatureApiModule_ProvideRetrofitSdrFactory implements Factory<Retrofit> {
  private final NetworkFeatureApiModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Holds a Provider of the Call.Factory handed to provideRetrofitSdr. It has the same type as the
   * one used by the provideRetrofit factory.
   */
  private final Provider<Call.Factory> telemetryCallFactoryProvider;

  private NetworkFeatureApiModule_ProvideRetrofitSdrFactory(NetworkFeatureApiModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Call.Factory> telemetryCallFactoryProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.telemetryCallFactoryProvider = telemetryCallFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The converter is resolved first, then the call factory. Each call builds a new Retrofit
    // unless the binding is scoped elsewhere.
    return provideRetrofitSdr(module, converterFactoryProvider.get(), telemetryCallFactoryProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideRetrofitSdrFactory create(
      NetworkFeatureApiModule module, Provider<Converter.Factory> converterFactoryProvider,
      Provider<Call.Factory> telemetryCallFactoryProvider) {
    return new NetworkFeatureApiModule_ProvideRetrofitSdrFactory(module, converterFactoryProvider, telemetryCallFactoryProvider);
  }

  public static Retrofit provideRetrofitSdr(NetworkFeatureApiModule instance,
      Converter.Factory converterFactory, Call.Factory telemetryCallFactory) {
    // A null from provideRetrofitSdr is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitSdr(converterFactory, telemetryCallFactory));
  }
}
