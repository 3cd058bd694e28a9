/*
 * Writes the ViewModel factory, StorageManager and analytics tracker into a BaseFragment by direct
 * field assignment, with no null checks.
 */
package com.seldevex.dap.mobile.core.ui;

import androidx.lifecycle.ViewModelProvider;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

public final class BaseFragment_MembersInjector<T> {
  /**
   * The type parameter T only matches BaseFragment's own, and the setters do nothing with it.
   */
  public static <T> void injectViewModelFactory(BaseFragment<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <T> void injectStorageManager(BaseFragment<T> instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static <T> void injectAnalytics(BaseFragment<T> instance, IAnalyticsTrackerInteractor analytics) {
    instance.analytics = analytics;
  }
}
