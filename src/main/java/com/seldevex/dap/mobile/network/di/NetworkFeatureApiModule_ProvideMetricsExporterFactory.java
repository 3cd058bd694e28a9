/*
 * Supplies an OtlpHttpMetricExporter from NetworkFeatureApiModule.provideMetricsExporter. It needs
 * no other dependencies, only the stored module instance, and calls it on every get.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter;

public final class NetworkFeatureApiModule_ProvideMetricsExporterFactory implements Factory<OtlpHttpMetricExporter> {
  private final NetworkFeatureApiModule module;

  private NetworkFeatureApiModule_ProvideMetricsExporterFactory(NetworkFeatureApiModule module) {
    this.module = module;
  }

  @Override
  public OtlpHttpMetricExporter get() {
    return provideMetricsExporter(module);
  }

  public static NetworkFeatureApiModule_ProvideMetricsExporterFactory create(
      NetworkFeatureApiModule module) {
    return new NetworkFeatureApiModule_ProvideMetricsExporterFactory(module);
  }

  public static OtlpHttpMetricExporter provideMetricsExporter(NetworkFeatureApiModule instance) {
    // checkNotNullFromProvides turns a null exporter into a NullPointerException, so consumers
    // such as a metric reader never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsExporter());
  }
}
