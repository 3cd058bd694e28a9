/*
 * Builds ProjectsViewModel objects for Dagger from an analytics tracker interactor and the
 * projects interactor. Each get() resolves both providers and constructs a new view model through
 * newInstance.
 */
package com.seldevex.dap.mobile.feature.projects.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.projects.IProjectsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectsViewModel_Factory implements Factory<ProjectsViewModel> {
  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<IProjectsInteractor> interactorProvider;

  private ProjectsViewModel_Factory(Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<IProjectsInteractor> interactorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProjectsViewModel get() {
    // Analytics comes first and the interactor second, matching the constructor; both providers
    // are resolved on every call.
    return newInstance(analyticsProvider.get(), interactorProvider.get());
  }

  public static ProjectsViewModel_Factory create(
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<IProjectsInteractor> interactorProvider) {
    return new ProjectsViewModel_Factory(analyticsProvider, interactorProvider);
  }

  // Direct construction path that takes dependencies already built. get() uses it, so the provider
  // route and direct calls share one constructor call.
  public static ProjectsViewModel newInstance(IAnalyticsTrackerInteractor analytics,
      IProjectsInteractor interactor) {
    return new ProjectsViewModel(analytics, interactor);
  }
}
