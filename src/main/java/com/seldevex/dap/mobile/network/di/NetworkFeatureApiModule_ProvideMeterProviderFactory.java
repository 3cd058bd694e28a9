/*
 * Supplies an OpenTelemetry SdkMeterProvider. On every get it resolves a Resource and a
 * PeriodicMetricReader from their providers and hands both to
 * NetworkFeatureApiModule.provideMeterProvider. The same package has factories producing exactly
 * these two input types, so building a meter provider can pull in the exporter-to-reader chain and
 * the version-name-to-resource chain.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.opentelemetry.sdk.metrics.SdkMeterProvider;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;
import io.opentelemetry.sdk.resources.Resource;

public final class NetworkFeatureApiModule_ProvideMeterProviderFactory implements Factory<SdkMeterProvider> {
  private final NetworkFeatureApiModule module;

  private final Provider<Resource> resourceProvider;

  private final Provider<PeriodicMetricReader> metricReaderProvider;

  private NetworkFeatureApiModule_ProvideMeterProviderFactory(NetworkFeatureApiModule module,
      Provider<Resource> resourceProvider, Provider<PeriodicMetricReader> metricReaderProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.metricReaderProvider = metricReaderProvider;
  }

  @Override
  public SdkMeterProvider get() {
    // The resource is resolved before the metric reader. Both must succeed before the module
    // method runs, and an exception from either propagates out of get.
    return provideMeterProvider(module, resourceProvider.get(), metricReaderProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideMeterProviderFactory create(
      NetworkFeatureApiModule module, Provider<Resource> resourceProvider,
      Provider<PeriodicMetricReader> metricReaderProvider) {
    return new NetworkFeatureApiModule_ProvideMeterProviderFactory(module, resourceProvider, metricReaderProvider);
  }

  public static SdkMeterProvider provideMeterProvider(NetworkFeatureApiModule instance,
      Resource resource, PeriodicMetricReader metricReader) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMeterProvider(resource, metricReader));
  }
}
