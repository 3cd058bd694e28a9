/*
 * Provides the MyTracker tracker by mapping the flavor to an SDK key and wrapping it, with the
 * context, in MyTrackerAnalytics, bound as IAnalytics under the name MyTracker.
 */
package com.seldevex.dap.mobile.analytics.di

import android.content.Context

import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.trackers.myTracker.MyTrackerAnalytics

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class MyTrackerModule {

    @Provides
    @Named("MyTrackerSdkKey")
    fun provideMyTrackerSdkKey(flavor: String): String {
        // Each flavor and its Huawei variant share a key, e.g. "qaHuawei" gets the same key as
        // "qa"; any other flavor gets the debug key.
        return when (flavor) {
            "qa", "qaHuawei" -> MY_TRACKER_KEY_QA
            "staging", "stagingHuawei" -> MY_TRACKER_KEY_STAGING
            "production", "productionHuawei" -> MY_TRACKER_KEY_PRODUCTION
            else -> MY_TRACKER_KEY_DEBUG
        }
    }

    /**
     * Unscoped, so each injection creates a new MyTrackerAnalytics.
     */
    @Provides
    @Named("MyTracker")
    fun provideMyTracker(
        @Named("MyTrackerSdkKey") sdkKey: String,
        context: Context
    ): IAnalytics = MyTrackerAnalytics(sdkKey, context)

    companion object {
        private const val MY_TRACKER_KEY_QA = "<mytracker-qa-sdk-key>"
        private const val MY_TRACKER_KEY_STAGING = "<mytracker-staging-sdk-key>"
        private const val MY_TRACKER_KEY_PRODUCTION = "<mytracker-production-sdk-key>"
        private const val MY_TRACKER_KEY_DEBUG = "<mytracker-debug-sdk-key>"
    }
}
