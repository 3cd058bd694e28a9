/*
 * Static helpers that each write one dependency directly into an AppRatingDialog field, with no
 * null check. The fields must be visible from this package.
 */
package com.seldevex.dap.mobile.ratingview.rate.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public final class AppRatingDialog_MembersInjector {
  public static void injectInjector(AppRatingDialog instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }

  public static void injectFactory(AppRatingDialog instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
