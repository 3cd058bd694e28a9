/*
 * Dagger module that builds the app's HTTP and telemetry stack: a Gson with custom adapters, two
 * Retrofit instances (default and "sdr"), Sentry OkHttp hooks, and an OpenTelemetry SDK. Metrics
 * flow from the OTLP exporter into a periodic reader, then a meter provider tagged with a Resource
 * that carries the app version, then the SDK. The SDK and the injected OkHttpClient form one
 * instrumented call factory that both Retrofit instances share. Dagger resolves these in
 * dependency order, and @Singleton keeps one instance of each per component.
 */
package com.seldevex.dap.mobile.network.di

import android.content.Context
import android.content.pm.PackageManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectShiftConfig
import com.seldevex.dap.mobile.helpers.converters.ZonedDateTimeTypeAdapter
import com.seldevex.dap.mobile.network.di.base.BaseNetworkFeatureApiModule
import com.seldevex.dap.mobile.network.protocol.configuration.NetworkApiConfiguration
import com.seldevex.dap.mobile.network.protocol.retrofit.OkHttpManager
import com.seldevex.dap.mobile.network.protocol.retrofit.ProjectShiftConfigSerializer

import dagger.Module
import dagger.Provides

import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter
import io.opentelemetry.instrumentation.okhttp.v3_0.OkHttpTelemetry
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.metrics.SdkMeterProvider
import io.opentelemetry.sdk.metrics.export.AggregationTemporalitySelector
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader
import io.opentelemetry.sdk.resources.Resource
import io.sentry.HttpStatusCodeRange
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor

import java.time.ZonedDateTime

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Call
import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetworkFeatureApiModule: BaseNetworkFeatureApiModule() {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // registerTypeAdapter matches the exact class only, so subclasses of ProjectShiftConfig
        // fall back to Gson's reflection handling.
        return GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter())
            .registerTypeAdapter(ProjectShiftConfig::class.java, ProjectShiftConfigSerializer())
            .create()
    }

    @Provides
    @Singleton
    fun provideMeterProvider(
        resource: Resource,
        metricReader: PeriodicMetricReader
    ): SdkMeterProvider {
        // The provider only holds meters; the registered reader is what collects and exports them,
        // and the resource labels every exported metric.
        return SdkMeterProvider
            .builder()
            .registerMetricReader(metricReader)
            .setResource(resource)
            .build()
    }

    @Provides
    @Singleton
    fun provideMetricReader(metricsExporter: OtlpHttpMetricExporter): PeriodicMetricReader {
        // Collects all meters every 30 seconds and passes them to the exporter, so values recorded
        // after the last cycle may be lost if the process dies.
        return PeriodicMetricReader
            .builder(metricsExporter)
            .setInterval(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideMetricsExporter(): OtlpHttpMetricExporter {
        // The endpoint is fixed to the "production" collector in every build. deltaPreferred makes
        // counters and histograms send only the change since the previous export instead of
        // running totals.
        return OtlpHttpMetricExporter.builder()
            .setEndpoint(NetworkApiConfiguration.getTelemetryCollectorUrl("production"))
            .setTimeout(30, TimeUnit.SECONDS)
            .setAggregationTemporalitySelector(AggregationTemporalitySelector.deltaPreferred())
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpManager(
        client: OkHttpClient
    ): OkHttpManager {
        // OkHttpManager is an object mutated in place, so it ends up holding the client's own
        // Dispatcher (same queue and thread pool). The assignment happens only when Dagger first
        // resolves this binding.
        return OkHttpManager.apply {
            dispatcher = client.dispatcher
        }
    }

    @Provides
    @Singleton
    fun provideOpenTelemetrySdk(meterProvider: SdkMeterProvider): OpenTelemetrySdk {
        // The W3C propagator sets the header format used to carry trace context on outgoing
        // requests.
        return OpenTelemetrySdk.builder()
            .setMeterProvider(meterProvider)
            .setPropagators(
                ContextPropagators.create(
                    W3CTraceContextPropagator.getInstance()
                )
            )
            .build()
    }

    @Provides
    @Singleton
    fun provideResource(@Named("versionName") versionName: String): Resource {
        return Resource.getDefault()
            .toBuilder()
            .put("service.name", "dap-android")
            .put("service.version", versionName)
            .put("os.type", "android")
            .build()
    }


    @Provides
    @Singleton
    fun provideRetrofit(
        converterFactory: Converter.Factory,
        telemetryCallFactory: Call.Factory
    ): Retrofit {
        // Retrofit tries converter factories in order, so ScalarsConverterFactory takes String and
        // primitive bodies as plain text before converterFactory sees them. Swapping the order
        // would route strings through converterFactory.
        return Retrofit.Builder()
            .baseUrl(NetworkApiConfiguration.getBaseUrl("production"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .callFactory(telemetryCallFactory)
            .build()
    }

    @Provides
    @Singleton
    @Named("sdr")
    fun provideRetrofitSdr(
        converterFactory: Converter.Factory,
        telemetryCallFactory: Call.Factory
    ): Retrofit {
        // Same setup against the SDR base URL; only injection sites that ask for @Named("sdr") get
        // this instance.
        return Retrofit.Builder()
            .baseUrl(NetworkApiConfiguration.getSdrUrl("production"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .callFactory(telemetryCallFactory)
            .build()
    }

    @Provides
    @Singleton
    fun provideSentryEventListener(): SentryOkHttpEventListener {
        return SentryOkHttpEventListener()
    }

    @Provides
    @Singleton
    fun provideSentryInterceptor(): SentryOkHttpInterceptor {
        // Only responses with status 500–599 are captured as failed requests; a 404, for example,
        // is not reported.
        return SentryOkHttpInterceptor(
            captureFailedRequests = true,
            failedRequestStatusCodes = listOf(HttpStatusCodeRange(500, 599)),
        )
    }

    /**
     * Wraps the shared OkHttpClient so that every Call made through this factory is instrumented;
     * both Retrofit instances use it.
     */
    @Provides
    @Singleton
    fun provideTelemetryCallFactory(
        sdk: OpenTelemetrySdk,
        client: OkHttpClient
    ): Call.Factory = OkHttpTelemetry.builder(sdk)
        .build()
        .newCallFactory(client)

    @Provides
    @Singleton
    @Named("versionName")
    fun provideVersionName(context: Context): String {
        // The elvis covers both the catch result and a null versionName, so a missing package or
        // an absent versionName each yields "Unknown".
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        } ?: "Unknown"
    }
}
