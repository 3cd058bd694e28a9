/*
 * Supplies ProjectDescriptionWizardViewModel objects for injection, built from the wizard
 * interactor and an analytics tracker. create stores the two providers without calling them. Only
 * get() resolves them and hands the results to newInstance, which runs the view-model constructor,
 * so each get() yields a fresh view model.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.project.wizard.projectDescriptionWizard.IProjectDescriptionWizardInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProjectDescriptionWizardViewModel_Factory implements Factory<ProjectDescriptionWizardViewModel> {
  private final Provider<IProjectDescriptionWizardInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private ProjectDescriptionWizardViewModel_Factory(
      Provider<IProjectDescriptionWizardInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProjectDescriptionWizardViewModel get() {
    // Dependencies are looked up on every call, not when the factory is created. A provider that
    // throws therefore does so here, at the moment a view model is requested.
    return newInstance(interactorProvider.get(), analyticsProvider.get());
  }

  public static ProjectDescriptionWizardViewModel_Factory create(
      Provider<IProjectDescriptionWizardInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new ProjectDescriptionWizardViewModel_Factory(interactorProvider, analyticsProvider);
  }

  public static ProjectDescriptionWizardViewModel newInstance(
      IProjectDescriptionWizardInteractor interactor, IAnalyticsTrackerInteractor analytics) {
    return new ProjectDescriptionWizardViewModel(interactor, analytics);
  }
}
