/*
 * Exposes the SelectCategoryActivity as a plain android.app.Activity binding by sending it through
 * SelectCategoryRouterModule.provideAndroidActivity. Code asking for Activity in this graph
 * receives whatever that module method returns. The factory stores only the module and an activity
 * provider and keeps no result between get calls.
 */
package com.seldevex.dap.mobile.feature.selectCategory.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectCategoryRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final SelectCategoryRouterModule module;

  private final Provider<SelectCategoryActivity> activityProvider;

  private SelectCategoryRouterModule_ProvideAndroidActivityFactory(SelectCategoryRouterModule module,
      Provider<SelectCategoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static SelectCategoryRouterModule_ProvideAndroidActivityFactory create(
      SelectCategoryRouterModule module, Provider<SelectCategoryActivity> activityProvider) {
    return new SelectCategoryRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(SelectCategoryRouterModule instance,
      SelectCategoryActivity activity) {
    // A null return from the module method raises a NullPointerException here, so the Activity
    // binding is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
