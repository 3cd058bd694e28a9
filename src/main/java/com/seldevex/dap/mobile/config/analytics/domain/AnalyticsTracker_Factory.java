/*
 * Builds AnalyticsTracker instances for Dagger. create wraps a provider of IAnalytics, and each
 * get call pulls an IAnalytics from that provider and passes it to newInstance. Nothing is cached
 * here, so every get call constructs a new tracker.
 */
package com.seldevex.dap.mobile.config.analytics.domain;

import com.seldevex.dap.mobile.analytics.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsTracker_Factory implements Factory<AnalyticsTracker> {
  private final Provider<IAnalytics> analyticsProvider;

  private AnalyticsTracker_Factory(Provider<IAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsTracker_Factory create(Provider<IAnalytics> analyticsProvider) {
    return new AnalyticsTracker_Factory(analyticsProvider);
  }

  public static AnalyticsTracker newInstance(IAnalytics analytics) {
    return new AnalyticsTracker(analytics);
  }
}
