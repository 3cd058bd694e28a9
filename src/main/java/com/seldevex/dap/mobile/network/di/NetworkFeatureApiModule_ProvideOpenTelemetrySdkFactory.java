/*
 * Supplies an OpenTelemetrySdk by passing an SdkMeterProvider, resolved on every get, to
 * NetworkFeatureApiModule.provideOpenTelemetrySdk. Its output type is what the telemetry
 * call-factory factory takes as input, and its input type is what the meter-provider factory
 * produces.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.opentelemetry.sdk.OpenTelemetrySdk;
import io.opentelemetry.sdk.metrics.SdkMeterProvider;

public final class NetworkFeatureApiModule_ProvideOpenTelemetrySdkFactory implements Factory<OpenTelemetrySdk> {
  private final NetworkFeatureApiModule module;

  /**
   * Despite its name, this field holds a Dagger Provider of SdkMeterProvider, not a meter
   * provider. get must call get on it to obtain one.
   */
  private final Provider<SdkMeterProvider> meterProvider;

  private NetworkFeatureApiModule_ProvideOpenTelemetrySdkFactory(NetworkFeatureApiModule module,
      Provider<SdkMeterProvider> meterProvider) {
    this.module = module;
    this.meterProvider = meterProvider;
  }

  @Override
  public OpenTelemetrySdk get() {
    return provideOpenTelemetrySdk(module, meterProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideOpenTelemetrySdkFactory create(
      NetworkFeatureApiModule module, Provider<SdkMeterProvider> meterProvider) {
    return new NetworkFeatureApiModule_ProvideOpenTelemetrySdkFactory(module, meterProvider);
  }

  public static OpenTelemetrySdk provideOpenTelemetrySdk(NetworkFeatureApiModule instance,
      SdkMeterProvider meterProvider) {
    // Rejects a null SDK from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenTelemetrySdk(meterProvider));
  }
}
