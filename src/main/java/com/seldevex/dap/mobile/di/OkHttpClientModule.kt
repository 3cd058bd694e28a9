/*
 * Builds the app's OkHttpClient with fixed 30-second timeouts, a chain of application
 * interceptors, Sentry call tracing, extra logging and host handling in DEV builds, a custom trust
 * manager below API 24, and a Stetho network interceptor. The provider is unscoped, so each
 * injection builds a new client.
 */
package com.seldevex.dap.mobile.di

import android.content.Context
import android.os.Build

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.seldevex.dap.mobile.network.BuildConfig
import com.seldevex.dap.mobile.network.HostInterceptor
import com.seldevex.dap.mobile.network.InstallationInterceptor
import com.seldevex.dap.mobile.network.protocol.retrofit.RetrofitInterceptor
import com.seldevex.dap.mobile.ssl.CustomTrust
import com.seldevex.dap.mobile.storage.domain.StorageManager

import dagger.Module
import dagger.Provides

import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor

import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

@Module
class OkHttpClientModule {

    @Provides
    fun provideOkHttpClient(
        retrofitInterceptor: RetrofitInterceptor,
        sentryInterceptor: SentryOkHttpInterceptor,
        sentryEventListener: SentryOkHttpEventListener,
        storageManager: StorageManager,
        context: Context
    ): OkHttpClient {
        // Application interceptors run in the order added. InstallationInterceptor sees the
        // request first, then retrofitInterceptor, then sentryInterceptor, each receiving the
        // request as changed by those before it.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(InstallationInterceptor(storageManager, context))
            .addInterceptor(retrofitInterceptor)
            .eventListener(sentryEventListener)
            .addInterceptor(sentryInterceptor)

        // These are added after Sentry's interceptor, so the logger sees the request after the
        // base chain but before HostInterceptor handles it. BODY level logs full request and
        // response bodies.
        if (BuildConfig.DEV) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
            builder.addInterceptor(HostInterceptor(storageManager, context))
        }

        // Below API 24, trust the bundled certificates through a custom trust manager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                val customTrust = CustomTrust
                val trustManager: X509TrustManager =
                    customTrust
                        .trustManagerForCertificates(customTrust.trustedCertificatesInputStream(context))
                val sslContext = SSLContext.getInstance("TLS")
                // Null key managers mean no client certificate is offered, and a null SecureRandom
                // lets the platform choose its default.
                sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
                val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
                builder.sslSocketFactory(sslSocketFactory, trustManager)
                builder.protocols(listOf(Protocol.HTTP_1_1))
            } catch (e: GeneralSecurityException) {
                Timber.e(e)
                throw RuntimeException(e)
            }
        }

        // This is added outside the DEV check, so it is present in every build. As a network
        // interceptor, it sees requests as they are sent on the connection.
        builder.addNetworkInterceptor(StethoInterceptor())

        return builder.build()
    }
}
