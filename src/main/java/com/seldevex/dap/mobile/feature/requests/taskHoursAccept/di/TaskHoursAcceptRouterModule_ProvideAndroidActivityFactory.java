/*
 * Supplies the current TaskHoursAcceptActivity as a plain android.app.Activity. get() fetches the
 * activity from its provider and hands it to the module's provideAndroidActivity, and the static
 * helper rejects a null result.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskHoursAcceptRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  // Module instance whose provideAndroidActivity does the conversion; it is kept because that
  // method is an instance method.
  private final TaskHoursAcceptRouterModule module;

  private final Provider<TaskHoursAcceptActivity> activityProvider;

  private TaskHoursAcceptRouterModule_ProvideAndroidActivityFactory(
      TaskHoursAcceptRouterModule module, Provider<TaskHoursAcceptActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static TaskHoursAcceptRouterModule_ProvideAndroidActivityFactory create(
      TaskHoursAcceptRouterModule module, Provider<TaskHoursAcceptActivity> activityProvider) {
    return new TaskHoursAcceptRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(TaskHoursAcceptRouterModule instance,
      TaskHoursAcceptActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null binding fails here at injection rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
