/*
 * Supplies a Retrofit instance by passing a Converter.Factory and an okhttp3 Call.Factory, each
 * resolved on every get, to NetworkFeatureApiModule.provideRetrofit. The Call.Factory input is the
 * type that the telemetry call-factory factory produces. How requests are executed and how bodies
 * are converted therefore come from those two bindings.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Call;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkFeatureApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkFeatureApiModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Supplies the Call.Factory that Retrofit receives instead of a plain OkHttpClient.
   */
  private final Provider<Call.Factory> telemetryCallFactoryProvider;

  private NetworkFeatureApiModule_ProvideRetrofitFactory(NetworkFeatureApiModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<Call.Factory> telemetryCallFactoryProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.telemetryCallFactoryProvider = telemetryCallFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The converter factory is resolved before the call factory. A failure in either stops
    // Retrofit from being built.
    return provideRetrofit(module, converterFactoryProvider.get(), telemetryCallFactoryProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideRetrofitFactory create(
      NetworkFeatureApiModule module, Provider<Converter.Factory> converterFactoryProvider,
      Provider<Call.Factory> telemetryCallFactoryProvider) {
    return new NetworkFeatureApiModule_ProvideRetrofitFactory(module, converterFactoryProvider, telemetryCallFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkFeatureApiModule instance,
      Converter.Factory converterFactory, Call.Factory telemetryCallFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(converterFactory, telemetryCallFactory));
  }
}
