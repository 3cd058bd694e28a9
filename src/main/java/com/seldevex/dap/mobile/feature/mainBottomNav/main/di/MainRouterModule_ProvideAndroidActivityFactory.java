/*
 * Exposes the MainActivity as a plain android.app.Activity binding. get() takes the activity from
 * its provider and passes it through MainRouterModule.provideAndroidActivity, and the return value
 * is null-checked before Dagger injects it.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideAndroidActivityFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Dependencies that need only an Activity can receive the activity through this binding rather
    // than depending on MainActivity directly.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideAndroidActivityFactory create(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(MainRouterModule instance, MainActivity activity) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
