/*
 * Supplies the Activity binding for the task review screen by passing the TaskReviewActivity from
 * its provider to the module's provideAndroidActivity method.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskReviewRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final TaskReviewRouterModule module;

  private final Provider<TaskReviewActivity> activityProvider;

  private TaskReviewRouterModule_ProvideAndroidActivityFactory(TaskReviewRouterModule module,
      Provider<TaskReviewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is fetched from its provider on every call, so the result follows whatever
    // instance that provider currently returns.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static TaskReviewRouterModule_ProvideAndroidActivityFactory create(
      TaskReviewRouterModule module, Provider<TaskReviewActivity> activityProvider) {
    return new TaskReviewRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(TaskReviewRouterModule instance,
      TaskReviewActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null Activity never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
