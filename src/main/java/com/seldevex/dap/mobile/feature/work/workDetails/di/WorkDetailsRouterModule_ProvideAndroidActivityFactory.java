/*
 * Supplies the plain Activity binding for the work-details screen by passing the
 * WorkDetailsActivity from its provider to the module's provideAndroidActivity. Code that only
 * needs an Activity can depend on this binding instead of the concrete class.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkDetailsRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final WorkDetailsRouterModule module;

  /**
   * The provider is kept rather than the activity itself, so the activity is resolved only when
   * get() runs.
   */
  private final Provider<WorkDetailsActivity> activityProvider;

  private WorkDetailsRouterModule_ProvideAndroidActivityFactory(WorkDetailsRouterModule module,
      Provider<WorkDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // No caching happens here, so each call asks both the provider and the module again.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static WorkDetailsRouterModule_ProvideAndroidActivityFactory create(
      WorkDetailsRouterModule module, Provider<WorkDetailsActivity> activityProvider) {
    return new WorkDetailsRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(WorkDetailsRouterModule instance,
      WorkDetailsActivity activity) {
    // Throws a NullPointerException if the module returns null, because this binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
