/*
 * Supplies a PeriodicMetricReader by passing an OtlpHttpMetricExporter, resolved from its provider
 * on every get, to NetworkFeatureApiModule.provideMetricReader. Its output type is one of the
 * inputs of the meter-provider factory, and its input type is what the metrics-exporter factory
 * produces.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;

public final class NetworkFeatureApiModule_ProvideMetricReaderFactory implements Factory<PeriodicMetricReader> {
  private final NetworkFeatureApiModule module;

  private final Provider<OtlpHttpMetricExporter> metricsExporterProvider;

  private NetworkFeatureApiModule_ProvideMetricReaderFactory(NetworkFeatureApiModule module,
      Provider<OtlpHttpMetricExporter> metricsExporterProvider) {
    this.module = module;
    this.metricsExporterProvider = metricsExporterProvider;
  }

  @Override
  public PeriodicMetricReader get() {
    // The exporter is fetched anew on each call. Whether the same exporter instance is reused
    // depends on the provider's scoping.
    return provideMetricReader(module, metricsExporterProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideMetricReaderFactory create(
      NetworkFeatureApiModule module, Provider<OtlpHttpMetricExporter> metricsExporterProvider) {
    return new NetworkFeatureApiModule_ProvideMetricReaderFactory(module, metricsExporterProvider);
  }

  public static PeriodicMetricReader provideMetricReader(NetworkFeatureApiModule instance,
      OtlpHttpMetricExporter metricsExporter) {
    // A null from the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricReader(metricsExporter));
  }
}
