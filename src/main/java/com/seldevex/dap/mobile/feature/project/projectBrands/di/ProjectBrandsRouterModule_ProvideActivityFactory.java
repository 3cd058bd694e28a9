/*
 * Supplies the IProjectBrandsRouter binding by calling ProjectBrandsRouterModule.provideActivity
 * with the current ActivityProjectBrands. get() fetches the activity from its provider and
 * delegates to the static provideActivity, which invokes the module method and rejects a null
 * result.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.di;

import com.seldevex.dap.mobile.feature.project.projectBrands.ActivityProjectBrands;
import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProjectBrandsRouterModule_ProvideActivityFactory implements Factory<IProjectBrandsRouter> {
  private final ProjectBrandsRouterModule module;

  private final Provider<ActivityProjectBrands> activityProvider;

  private ProjectBrandsRouterModule_ProvideActivityFactory(ProjectBrandsRouterModule module,
      Provider<ActivityProjectBrands> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IProjectBrandsRouter get() {
    return provideActivity(module, activityProvider.get());
  }

  public static ProjectBrandsRouterModule_ProvideActivityFactory create(
      ProjectBrandsRouterModule module, Provider<ActivityProjectBrands> activityProvider) {
    return new ProjectBrandsRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IProjectBrandsRouter provideActivity(ProjectBrandsRouterModule instance,
      ActivityProjectBrands activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing router fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
