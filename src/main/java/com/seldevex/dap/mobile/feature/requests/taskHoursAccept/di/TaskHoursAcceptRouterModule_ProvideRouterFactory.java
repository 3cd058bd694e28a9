/*
 * Supplies the ITaskHoursAcceptRouter tied to a TaskHoursAcceptActivity. get() takes the activity
 * from its provider and passes it to the module's provideRouter. This is the same activity source
 * that the Activity binding in this package uses.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di;

import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRouter;
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskHoursAcceptRouterModule_ProvideRouterFactory implements Factory<ITaskHoursAcceptRouter> {
  private final TaskHoursAcceptRouterModule module;

  private final Provider<TaskHoursAcceptActivity> activityProvider;

  private TaskHoursAcceptRouterModule_ProvideRouterFactory(TaskHoursAcceptRouterModule module,
      Provider<TaskHoursAcceptActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ITaskHoursAcceptRouter get() {
    return provideRouter(module, activityProvider.get());
  }

  public static TaskHoursAcceptRouterModule_ProvideRouterFactory create(
      TaskHoursAcceptRouterModule module, Provider<TaskHoursAcceptActivity> activityProvider) {
    return new TaskHoursAcceptRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static ITaskHoursAcceptRouter provideRouter(TaskHoursAcceptRouterModule instance,
      TaskHoursAcceptActivity activity) {
    // A null router from the module makes checkNotNullFromProvides throw NullPointerException, so
    // consumers of this binding never receive null from it.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
