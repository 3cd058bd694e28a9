/*
 * Fills four fields of a BaseComponentActivity through static setters, each a plain assignment
 * with no null check. Unlike the BaseActivity setters in this package, this set includes a
 * DispatchingAndroidInjector field and omits the push, remote config and link fields.
 */
package com.seldevex.dap.mobile.core.ui;

import androidx.lifecycle.ViewModelProvider;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor;

import dagger.android.DispatchingAndroidInjector;

public final class BaseComponentActivity_MembersInjector {
  public static void injectActivityInjector(BaseComponentActivity instance,
      DispatchingAndroidInjector<Object> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  /**
   * Each setter replaces any earlier value, so calling it twice keeps only the last argument.
   */
  public static void injectViewModelFactory(BaseComponentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(BaseComponentActivity instance,
      IAnalyticsTrackerInteractor analytics) {
    instance.analytics = analytics;
  }

  public static void injectUpdateGeoInteractor(BaseComponentActivity instance,
      IUpdateGeoInteractor updateGeoInteractor) {
    instance.updateGeoInteractor = updateGeoInteractor;
  }
}
