/*
 * Builds a TaskHoursAcceptStringProvider from an Android Context. get() reads the context from its
 * provider and passes it to the constructor through newInstance. Nothing is cached, so each get()
 * yields a new string provider.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskHoursAcceptStringProvider_Factory implements Factory<TaskHoursAcceptStringProvider> {
  private final Provider<Context> contextProvider;

  private TaskHoursAcceptStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskHoursAcceptStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static TaskHoursAcceptStringProvider_Factory create(Provider<Context> contextProvider) {
    return new TaskHoursAcceptStringProvider_Factory(contextProvider);
  }

  // Usable directly with a Context when no provider is at hand.
  public static TaskHoursAcceptStringProvider newInstance(Context context) {
    return new TaskHoursAcceptStringProvider(context);
  }
}
