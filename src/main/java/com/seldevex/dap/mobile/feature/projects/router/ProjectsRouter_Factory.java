/*
 * Builds ProjectsRouter objects bound to an ActivityMainPersonal obtained from a Dagger provider,
 * making a new router on every get() call.
 */
package com.seldevex.dap.mobile.feature.projects.router;

import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectsRouter_Factory implements Factory<ProjectsRouter> {
  private final Provider<ActivityMainPersonal> activityProvider;

  private ProjectsRouter_Factory(Provider<ActivityMainPersonal> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProjectsRouter get() {
    // The activity is looked up at call time, so the router receives whatever instance the
    // provider supplies at that moment.
    return newInstance(activityProvider.get());
  }

  public static ProjectsRouter_Factory create(
      Provider<ActivityMainPersonal> activityProvider) {
    return new ProjectsRouter_Factory(activityProvider);
  }

  public static ProjectsRouter newInstance(ActivityMainPersonal activity) {
    return new ProjectsRouter(activity);
  }
}
