/*
 * Supplies the ITaskReviewRouter binding by handing the TaskReviewActivity from its provider to
 * the module's provideMainRouter method. create() pairs the module instance with that provider.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.di;

import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRouter;
import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskReviewRouterModule_ProvideMainRouterFactory implements Factory<ITaskReviewRouter> {
  private final TaskReviewRouterModule module;

  private final Provider<TaskReviewActivity> activityProvider;

  private TaskReviewRouterModule_ProvideMainRouterFactory(TaskReviewRouterModule module,
      Provider<TaskReviewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ITaskReviewRouter get() {
    // There is no caching: each call asks the activity provider again and calls the module method
    // again.
    return provideMainRouter(module, activityProvider.get());
  }

  public static TaskReviewRouterModule_ProvideMainRouterFactory create(
      TaskReviewRouterModule module, Provider<TaskReviewActivity> activityProvider) {
    return new TaskReviewRouterModule_ProvideMainRouterFactory(module, activityProvider);
  }

  public static ITaskReviewRouter provideMainRouter(TaskReviewRouterModule instance,
      TaskReviewActivity activity) {
    // A null router returned by the module is rejected here with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMainRouter(activity));
  }
}
