/*
 * Supplies the Adjust tracker to Dagger. The build flavor string selects both an environment and
 * an app token, which are bound under their own names. They are passed with the context and
 * storage manager into AdjustAnalytics, exposed as IAnalytics under the name Adjust.
 */
package com.seldevex.dap.mobile.analytics.di

import android.content.Context

import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.trackers.adjust.AdjustAnalytics
import com.seldevex.dap.mobile.storage.domain.StorageManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class AdjustModule {

    @Provides
    @Named("AdjustEnvironment")
    fun provideAdjustEnvironment(flavor: String): String {
        // Only "production" maps to the production environment; every other flavor, e.g. "qa" or
        // "staging", gets "sandbox".
        return when (flavor) {
            "production" -> ADJUST_ENV_PROD
            else -> ADJUST_ENV_TEST
        }
    }

    @Provides
    @Named("AdjustSdkKey")
    fun provideAdjustSdkKey(flavor: String): String {
        // Matching is exact, so a flavor such as "qaHuawei" falls to the else branch.
        return when (flavor) {
            "staging" -> ADJUST_STAGING_TOKEN
            "qa" -> ADJUST_QA_TOKEN
            "production" -> ADJUST_PRODUCTION_TOKEN
            else -> ""
        }
    }

    /**
     * Unscoped, so Dagger builds a new AdjustAnalytics each time this binding is injected.
     */
    @Provides
    @Named("Adjust")
    fun provideAdjust(
        @Named("AdjustSdkKey") sdkKey: String,
        @Named("AdjustEnvironment") environment: String,
        context: Context,
        storageManager: StorageManager,
    ): IAnalytics {
        return AdjustAnalytics(sdkKey, environment, context, storageManager)
    }

    companion object {
        private const val ADJUST_ENV_PROD = "production"
        private const val ADJUST_ENV_TEST = "sandbox"

        private const val ADJUST_STAGING_TOKEN = "<adjust-staging-app-token>"
        private const val ADJUST_QA_TOKEN = "<adjust-qa-app-token>"
        private const val ADJUST_PRODUCTION_TOKEN = "<adjust-production-app-token>"
    }
}
