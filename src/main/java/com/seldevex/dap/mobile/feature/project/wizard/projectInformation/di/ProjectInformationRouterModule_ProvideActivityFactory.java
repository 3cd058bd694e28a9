/*
 * Exposes ProjectInformationRouterModule.provideActivity as a provider of
 * IProjectInformationRouter. Each get() fetches the current ProjectInformationActivity and passes
 * it, together with the stored module, to provideActivity. The router is therefore derived from
 * the activity being injected.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di;

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationRouter;
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProjectInformationRouterModule_ProvideActivityFactory implements Factory<IProjectInformationRouter> {
  /**
   * The module is held directly rather than through a provider, because provideActivity is an
   * instance method that is called on it.
   */
  private final ProjectInformationRouterModule module;

  private final Provider<ProjectInformationActivity> activityProvider;

  private ProjectInformationRouterModule_ProvideActivityFactory(
      ProjectInformationRouterModule module, Provider<ProjectInformationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IProjectInformationRouter get() {
    return provideActivity(module, activityProvider.get());
  }

  public static ProjectInformationRouterModule_ProvideActivityFactory create(
      ProjectInformationRouterModule module,
      Provider<ProjectInformationActivity> activityProvider) {
    return new ProjectInformationRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IProjectInformationRouter provideActivity(
      ProjectInformationRouterModule instance, ProjectInformationActivity activity) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
