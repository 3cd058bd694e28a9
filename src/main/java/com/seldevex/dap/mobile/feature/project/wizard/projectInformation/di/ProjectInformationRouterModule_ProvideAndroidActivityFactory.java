/*
 * Exposes ProjectInformationRouterModule.provideAndroidActivity so the ProjectInformationActivity
 * can be requested under the plain android.app.Activity type. It follows the same pattern as the
 * router factory: the module is stored, and each get() resolves the activity provider and calls
 * the module method with the result.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProjectInformationRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final ProjectInformationRouterModule module;

  private final Provider<ProjectInformationActivity> activityProvider;

  private ProjectInformationRouterModule_ProvideAndroidActivityFactory(
      ProjectInformationRouterModule module, Provider<ProjectInformationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static ProjectInformationRouterModule_ProvideAndroidActivityFactory create(
      ProjectInformationRouterModule module,
      Provider<ProjectInformationActivity> activityProvider) {
    return new ProjectInformationRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(ProjectInformationRouterModule instance,
      ProjectInformationActivity activity) {
    // A null return from the module method raises an exception here. Injection of an Activity then
    // fails at once instead of passing null onward.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
