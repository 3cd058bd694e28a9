/*
 * Supplies the plain android.app.Activity for the outlet-suggest screen. get fetches the
 * OutletSuggestActivity from its provider and routes it through the module's
 * provideAndroidActivity, so code that needs only Activity can depend on that type. The static
 * helper can also be called without a factory, given a module and an activity.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutletSuggestRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final OutletSuggestRouterModule module;

  private final Provider<OutletSuggestActivity> activityProvider;

  private OutletSuggestRouterModule_ProvideAndroidActivityFactory(OutletSuggestRouterModule module,
      Provider<OutletSuggestActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static OutletSuggestRouterModule_ProvideAndroidActivityFactory create(
      OutletSuggestRouterModule module, Provider<OutletSuggestActivity> activityProvider) {
    return new OutletSuggestRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(OutletSuggestRouterModule instance,
      OutletSuggestActivity activity) {
    // A null from the module method raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
