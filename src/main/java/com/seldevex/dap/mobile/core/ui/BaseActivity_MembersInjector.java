/*
 * Writes dependencies straight into fields of a BaseActivity, one static setter per field, with no
 * checks and no return value. Each setter only stores its argument, so a field stays unset until
 * its setter has run, and activity code reading that field must come after injection.
 */
package com.seldevex.dap.mobile.core.ui;

import androidx.lifecycle.ViewModelProvider;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.config.manager.RemoteConfigManager;
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor;
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor;
import com.seldevex.dap.mobile.push.PushManager;

public final class BaseActivity_MembersInjector {
  /**
   * The setters write the fields directly, so those fields need package or wider visibility. A
   * null argument is stored as-is.
   */
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(BaseActivity instance, IAnalyticsTrackerInteractor analytics) {
    instance.analytics = analytics;
  }

  public static void injectPushManager(BaseActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectRemoteConfigManager(BaseActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectUpdateGeoInteractor(BaseActivity instance,
      IUpdateGeoInteractor updateGeoInteractor) {
    instance.updateGeoInteractor = updateGeoInteractor;
  }

  public static void injectLinkInteractor(BaseActivity instance, ILinkInteractor linkInteractor) {
    instance.linkInteractor = linkInteractor;
  }
}
