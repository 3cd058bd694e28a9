/*
 * Provides the AppMetrica tracker. The flavor picks an API key, and that key, an optional user
 * phone number and the context build AppMetrica, exposed as IAnalytics under the name AppMetrica.
 */
package com.seldevex.dap.mobile.analytics.di

import android.content.Context

import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.trackers.appmetrica.AppMetrica

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class AppMetricaModule {

    @Provides
    @Named("AppMetricaApiKey")
    fun provideAppMetricaApiKey(flavor: String): String {
        // Matching is exact, so any flavor not listed, including "stagingHuawei", gets the debug
        // key.
        return when (flavor) {
            "staging" -> SECRET_KEY_STAGING
            "qa" -> SECRET_KEY_QA
            "production" -> SECRET_KEY_PRODUCTION
            else -> SECRET_KEY_DEBUG
        }
    }

    @Provides
    @Named("AppMetrica")
    @JvmSuppressWildcards
    fun provideAmplitude(
        @Named("AppMetricaApiKey") apiKey: String,
        @Named("UserPhoneNumber") userPhone: String?,
        context: Context,
    ): IAnalytics {
        // userPhone may be null and is passed on as is.
        return AppMetrica(apiKey, userPhone, context)
    }

    companion object {
        private const val SECRET_KEY_STAGING = "<appmetrica-staging-api-key>"
        private const val SECRET_KEY_QA = "<appmetrica-qa-api-key>"
        private const val SECRET_KEY_PRODUCTION = "<appmetrica-production-api-key>"
        private const val SECRET_KEY_DEBUG = "<appmetrica-debug-api-key>"
    }
}
