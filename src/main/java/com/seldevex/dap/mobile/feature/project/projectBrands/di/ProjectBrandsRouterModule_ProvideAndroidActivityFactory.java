/*
 * Exposes the ActivityProjectBrands as a plain Activity binding by passing it through
 * ProjectBrandsRouterModule.provideAndroidActivity. The module instance is held directly, while
 * the activity comes from a provider that is read on every get() call.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.project.projectBrands.ActivityProjectBrands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProjectBrandsRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final ProjectBrandsRouterModule module;

  private final Provider<ActivityProjectBrands> activityProvider;

  private ProjectBrandsRouterModule_ProvideAndroidActivityFactory(
      ProjectBrandsRouterModule module, Provider<ActivityProjectBrands> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static ProjectBrandsRouterModule_ProvideAndroidActivityFactory create(
      ProjectBrandsRouterModule module, Provider<ActivityProjectBrands> activityProvider) {
    return new ProjectBrandsRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(ProjectBrandsRouterModule instance,
      ActivityProjectBrands activity) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so consumers of the Activity binding never receive null from this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
