/*
 * Sets the dependencies of DeveloperViewFragment by writing directly to its activityInjector and
 * factory fields. Because of this, those fields must be reachable from this package and cannot be
 * private.
 */
package com.seldevex.dap.mobile.developerview.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class DeveloperViewFragment_MembersInjector {
  public static void injectActivityInjector(DeveloperViewFragment instance,
      DispatchingAndroidInjector<Object> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectFactory(DeveloperViewFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
