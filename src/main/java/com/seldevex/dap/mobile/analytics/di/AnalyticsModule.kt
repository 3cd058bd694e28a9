/*
 * Binds the app-wide IAnalytics as a singleton Analytics that forwards each call to the
 * AppMetrica, MyTracker and Adjust trackers.
 */
package com.seldevex.dap.mobile.analytics.di

import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.domain.Analytics
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class AnalyticsModule {

    /**
     * setOf keeps insertion order, so trackers are called, and asked for IDs, in the order
     * AppMetrica, MyTracker, Adjust.
     */
    @Provides
    @Singleton
    @JvmSuppressWildcards
    fun provideAnalytics(
        @Named("AppMetrica") appMetrica: IAnalytics,
        @Named("MyTracker") myTracker: IAnalytics,
        @Named("Adjust") adjust: IAnalytics,
        featureToggleInteractor: IFeatureToggleInteractor
    ): IAnalytics = Analytics(
        setOf(
            appMetrica,
            myTracker,
            adjust
        ),
        featureToggleInteractor
    )
}
