/*
 * Builds ProjectDescriptionWizardInteractor objects for dependency injection from a wizard router
 * and a MapToView mapper. create only stores the two providers. Each get() then asks both
 * providers for their current values and passes them to newInstance, which calls the constructor.
 * No instance is kept, so any reuse across calls has to come from scoping in the providers
 * themselves.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.IProjectDescriptionWizardRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProjectDescriptionWizardInteractor_Factory implements Factory<ProjectDescriptionWizardInteractor> {
  private final Provider<IProjectDescriptionWizardRouter> routerProvider;

  private final Provider<MapToView> mapToViewProvider;

  private ProjectDescriptionWizardInteractor_Factory(Provider<IProjectDescriptionWizardRouter> routerProvider,
      Provider<MapToView> mapToViewProvider) {
    this.routerProvider = routerProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public ProjectDescriptionWizardInteractor get() {
    // Java evaluates arguments left to right, so the router provider is queried before the mapper
    // provider on every call.
    return newInstance(routerProvider.get(), mapToViewProvider.get());
  }

  public static ProjectDescriptionWizardInteractor_Factory create(
      Provider<IProjectDescriptionWizardRouter> routerProvider,
      Provider<MapToView> mapToViewProvider) {
    return new ProjectDescriptionWizardInteractor_Factory(routerProvider, mapToViewProvider);
  }

  public static ProjectDescriptionWizardInteractor newInstance(
      IProjectDescriptionWizardRouter router, MapToView mapToView) {
    return new ProjectDescriptionWizardInteractor(router, mapToView);
  }
}
