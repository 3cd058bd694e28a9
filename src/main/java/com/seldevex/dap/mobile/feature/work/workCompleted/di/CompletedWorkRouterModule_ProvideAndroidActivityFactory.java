/*
 * Supplies the plain Activity binding for the completed-work screen. get() takes a
 * CompletedWorkActivity from its provider and passes it through the module's
 * provideAndroidActivity. The static create and provideAndroidActivity methods let a component
 * either keep a reusable factory or call the provision directly.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompletedWorkRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final CompletedWorkRouterModule module;

  /**
   * The activity is looked up lazily, so the factory can be built before the activity exists.
   */
  private final Provider<CompletedWorkActivity> activityProvider;

  private CompletedWorkRouterModule_ProvideAndroidActivityFactory(CompletedWorkRouterModule module,
      Provider<CompletedWorkActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The provider is asked on every call, so any reuse of one activity depends on the provider's
    // scoping, not on this class.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static CompletedWorkRouterModule_ProvideAndroidActivityFactory create(
      CompletedWorkRouterModule module, Provider<CompletedWorkActivity> activityProvider) {
    return new CompletedWorkRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(CompletedWorkRouterModule instance,
      CompletedWorkActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
