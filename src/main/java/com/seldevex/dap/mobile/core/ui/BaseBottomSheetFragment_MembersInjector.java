/*
 * Assigns a BaseBottomSheetFragment's activity injector and ViewModel factory fields directly, one
 * static setter each, storing whatever is passed without checking it.
 */
package com.seldevex.dap.mobile.core.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class BaseBottomSheetFragment_MembersInjector {
  public static void injectActivityInjector(BaseBottomSheetFragment instance,
      DispatchingAndroidInjector<Object> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectFactory(BaseBottomSheetFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
