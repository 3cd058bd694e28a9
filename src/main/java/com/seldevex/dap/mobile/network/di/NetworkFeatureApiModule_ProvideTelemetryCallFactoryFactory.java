/*
 * Supplies the okhttp3 Call.Factory that the Retrofit factories in this package accept. On every
 * get it resolves an OpenTelemetrySdk and an OkHttpClient and passes both to
 * NetworkFeatureApiModule.provideTelemetryCallFactory. The SDK input is what the OpenTelemetry SDK
 * factory produces, which in turn depends on the meter-provider, reader, exporter and resource
 * chain.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.opentelemetry.sdk.OpenTelemetrySdk;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class NetworkFeatureApiModule_ProvideTelemetryCallFactoryFactory implements Factory<Call.Factory> {
  private final NetworkFeatureApiModule module;

  private final Provider<OpenTelemetrySdk> sdkProvider;

  private final Provider<OkHttpClient> clientProvider;

  private NetworkFeatureApiModule_ProvideTelemetryCallFactoryFactory(
      NetworkFeatureApiModule module, Provider<OpenTelemetrySdk> sdkProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Call.Factory get() {
    // The SDK is resolved before the client. Resolving the SDK may build the whole metrics chain,
    // and an exception anywhere in it propagates out of get.
    return provideTelemetryCallFactory(module, sdkProvider.get(), clientProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideTelemetryCallFactoryFactory create(
      NetworkFeatureApiModule module, Provider<OpenTelemetrySdk> sdkProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkFeatureApiModule_ProvideTelemetryCallFactoryFactory(module, sdkProvider, clientProvider);
  }

  public static Call.Factory provideTelemetryCallFactory(NetworkFeatureApiModule instance,
      OpenTelemetrySdk sdk, OkHttpClient client) {
    // A null Call.Factory from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetryCallFactory(sdk, client));
  }
}
